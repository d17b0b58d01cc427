package app.coroutines

import androidx.datastore.preferences.core.edit
import app.bridge.CallbackHolder
import app.di.MentionMode as ExportMode
import app.settings.SettingsRepository

class StateObserver(private val holder: SettingsHolder, private val mode: ExportMode) {
    suspend fun observe() {
        // Both casts throw ClassCastException if the holder chain holds other types.
        val settings = (holder.target.target as CallbackHolder).target as SettingsRepository
        settings.dataStore.edit { it[settings.sortModeKey] = mode.ordinal }
    }
}
