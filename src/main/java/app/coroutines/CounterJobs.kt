package app.coroutines

import app.datastore.UiUpdater
import kotlinx.coroutines.CoroutineScope
import settings.OverlayState
import kotlin.coroutines.Continuation

/** The counter screen's page load: the mention of this mode is followed into mentionState. */
class PageLoadCoroutine(private val vm: MentionCounterViewModel, private val mentionId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.observeMentions(mentionId).collect(UiUpdater(4, vm))
}

/** Turns the floating counter on or off for this mention (the counter screen's overlay card). */
class ModeSwitchCoroutine(private val enabled: Boolean, private val vm: MentionCounterViewModel, private val mentionId: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.floatingMentionCounterController.stateFlow.value = OverlayState(mentionId, enabled)
    }
}
