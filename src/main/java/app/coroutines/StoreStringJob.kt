/*
 * Emits the string to source from a coroutine in the view model scope.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ItemsViewModel.storeStringJob(item: String) {
    viewModelScope.launch {
        source.emit(item)
    }
}
