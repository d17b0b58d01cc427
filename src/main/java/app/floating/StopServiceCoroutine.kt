/*
 * Emits null to the controller's state flow and then stops the service; stopSelf runs only after
 * the emit returns.
 */
package app.floating

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService

internal suspend fun stopServiceCoroutine(
    floatingMentionCounterService: FloatingMentionCounterService
) {
    val controller = floatingMentionCounterService.floatingMentionCounterController
    controller.stateFlow.emit(null)
    floatingMentionCounterService.stopSelf()
}
