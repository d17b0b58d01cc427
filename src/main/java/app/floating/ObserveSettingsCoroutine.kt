/*
 * Collects the settings flow into the service through a settings-mode collector, so each emitted
 * AppSettings replaces service.settings and refreshes the background; it suspends until cancelled.
 */
package app.floating

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService
import kotlinx.coroutines.CoroutineScope

internal suspend fun observeSettingsCoroutine(
    floatingMentionCounterService: FloatingMentionCounterService,
    coroutineScope: CoroutineScope
) {
    val settingRepository = floatingMentionCounterService.settingRepository
    val settingsFlow = settingRepository.settingsFlow()
    settingsFlow.collect(MentionStateCollector.fromSettings(floatingMentionCounterService, coroutineScope))
}
