package app.coroutines

import settings.OverlayState

/**
 * Turns the floating counter on or off for a mention: the floating controller holds the new state,
 * which the counter screen shows and acts on.
 */
suspend fun MentionCounterViewModel.modeSwitchCoroutine(enabled: Boolean, mentionId: Int) {
    floatingMentionCounterController.stateFlow.value = OverlayState(mentionId, enabled)
}
