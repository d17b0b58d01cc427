package app.coroutines

import androidx.datastore.preferences.core.edit
import app.bridge.CallbackHolder
import app.di.MentionMode as ExportMode
import app.settings.SettingsRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class StateObserver(private val holder: SettingsHolder, private val mode: ExportMode) {
    suspend fun observe() {
        // Both casts throw ClassCastException if the holder chain holds other types.
        val settings = (holder.target.target as CallbackHolder).target as SettingsRepository
        // The sheet closes as soon as an order is chosen, which cancels its view model's scope; the
        // save must not be cancelled with it (DataStore runs the edit in the caller's context).
        withContext(NonCancellable) { settings.dataStore.edit { it[settings.sortModeKey] = mode.ordinal } }
    }
}
