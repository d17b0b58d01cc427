package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the ayat of the sura named by the "suraId" argument into the sura reader's items. */
class SuraListLoader(private val vm: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val suraId = vm.savedStateHandle.get<Int>("suraId") ?: return
        vm.itemsState.value = vm.secondaryHolder.ayat(suraId)
    }
}
