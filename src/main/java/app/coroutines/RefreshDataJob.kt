/*
 * Reloads items, publishes them to itemsFlow, then emits the repository's refresh result to state.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ItemsViewModel.refreshDataJob() {
    viewModelScope.launch {
        items = repository.loadItems()
        itemsFlow.emit(items)
        state.emit(repository.refresh())
    }
}
