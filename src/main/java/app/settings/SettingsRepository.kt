package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.gson.Gson

/**
 * The settings store: the Preferences DataStore and the Gson that writes settings.AppSettings into
 * it as JSON, with the keys of the settings, the purchased ids and the list's sort mode.
 */
class SettingsRepository(@JvmField val dataStore: DataStore<Preferences>, @JvmField val gson: Gson) {
    @JvmField val settingsKey = stringPreferencesKey("settings")
    @JvmField val purchasedIdsKey = stringSetPreferencesKey("purchased_ids")
    @JvmField val sortModeKey = intPreferencesKey("sort_mode")
}
