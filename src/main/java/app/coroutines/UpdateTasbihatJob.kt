package app.coroutines

import androidx.lifecycle.viewModelScope
import app.mention.Mention
import kotlinx.coroutines.launch

fun MentionCounterViewModel.updateTasbihatJob(counter: Int) {
    viewModelScope.launch {
        // state.value is read when the coroutine runs, not when this is called.
        val item = mentionState.value.let { Mention.copy(it, it.mentionName, counter, 0, 0x42) }
        repository.insertEntity(item)
    }
}
