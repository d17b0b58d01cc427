package app.coroutines

import kotlinx.coroutines.CoroutineScope
import settings.AppSettings
import kotlin.coroutines.Continuation

class CounterSyncJob(private val vm: MentionCounterViewModel, private val item: AppSettings, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The item is saved as the whole settings.
        vm.settings.updateSettings(item)
    }
}
