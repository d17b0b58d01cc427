package app.coroutines

import androidx.lifecycle.viewModelScope
import settings.AppSettings
import kotlinx.coroutines.launch

fun MentionCounterViewModel.counterSyncJob(item: AppSettings) {
    viewModelScope.launch {
        // The item is saved as the whole settings.
        settings.updateSettings(item)
    }
}
