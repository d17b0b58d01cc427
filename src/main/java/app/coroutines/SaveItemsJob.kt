package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PilgrimagesViewModel.saveItemsJob(items: List<Int>) {
    viewModelScope.launch {
        // emit suspends, so it runs in viewModelScope and is cancelled with it.
        flow.emit(items)
    }
}
