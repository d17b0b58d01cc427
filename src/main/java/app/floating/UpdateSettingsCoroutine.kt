/*
 * Saves a copy of the service's current settings with only windowScale changed to newScale; every
 * other field keeps its current value.
 */
package app.floating

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService

internal suspend fun updateSettingsCoroutine(
    floatingMentionCounterService: FloatingMentionCounterService,
    newScale: Float
) {
    val settingRepository = floatingMentionCounterService.settingRepository
    settingRepository.updateSettings(
        floatingMentionCounterService.settings.copy(windowScale = newScale)
    )
}
