/*
 * Saves a copy of the current state with only its counter replaced by the given value.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MentionCounterViewModel.updateTasbihatJob(counter: Int) {
    viewModelScope.launch {
        val item = state.value.copy(counter = counter)
        repository.insertEntity(item)
    }
}
