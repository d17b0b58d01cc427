package app.coroutines

import androidx.lifecycle.V_2
import app.bridge.CallbackHolder
import app.model.ExportMode
import app.prefs.PreferencesEdit
import app.settings.SortModeUpdate
import app.support.SettingsStore

class StateObserver(private val holder: SettingsHolder, private val mode: ExportMode) {
    suspend fun observe() {
        // Both casts throw ClassCastException if the holder chain holds other types.
        val settings = (holder.target.target as CallbackHolder).target as V_2
        (settings.a as SettingsStore).updateData(PreferencesEdit(SortModeUpdate(settings, mode, null), null))
    }
}
