/*
 * Starts a settings update with the given item in the view model scope and returns without
 * waiting.
 */
package app.coroutines

import androidx.lifecycle.viewModelScope
import settings.AppSettings
import kotlinx.coroutines.launch

fun MentionCounterViewModel.counterSyncJob(item: AppSettings?) {
    viewModelScope.launch {
        settings.updateSettings(item)
    }
}
