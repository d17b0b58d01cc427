/*
 * Emits the given list to flow from a coroutine in the view model scope.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun <T> ItemsViewModel.saveItemsJob(items: List<T?>) {
    viewModelScope.launch {
        flow.emit(items)
    }
}
