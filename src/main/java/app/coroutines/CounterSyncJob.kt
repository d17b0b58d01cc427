package app.coroutines

import androidx.lifecycle.viewModelScope
import app.mention.AppSettings
import kotlinx.coroutines.launch

fun MentionCounterViewModel.counterSyncJob(item: AppSettings?) {
    viewModelScope.launch {
        // A null item is passed through unchanged to updateSettings.
        settings.updateSettings(item)
    }
}
