/*
 * Maps each Preferences snapshot to one typed value and passes it to the wrapped collector. The
 * kind fixed at construction chooses the mapping: a MentionMode from the stored index, the
 * purchased-id set, or the decoded AppSettings.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.di.MentionMode
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.FlowCollector
import settings.AppSettings as Settings

class SettingsFlow(val collector: FlowCollector<Any?>, val handle: SettingsRepository, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val num = (value as Preferences)[handle.sortModeKey] ?: 0
                // An absent key selects entry 0, and a stored index outside MentionMode.entries
                // throws.
                val option = MentionMode.entries.get(num)
                collector.emit(option)
            }
            1 -> {
                val set = (value as Preferences)[handle.purchasedIdsKey] ?: emptySet()
                collector.emit(set)
            }
            2 -> {
                val str = (value as Preferences)[handle.settingsKey]
                val result = if (str == null) {
                    Settings()
                } else {
                    // The JSON text null decodes to null and becomes default Settings, and
                    // malformed JSON falls through to the fallback below.
                    runCatching { handle.gson.fromJson(str, Settings::class.java) as Settings? ?: Settings() }.getOrElse { error ->
                        runCatching { YandexMetrica.reportError("getSetting", null, error) }
                        // Reporting is wrapped in its own runCatching, so a failure while
                        // reporting cannot escape and the default is still emitted.
                        Settings()
                    }
                }

                collector.emit(result)
            }
            else -> {
                // Every kind other than 0, 1 and 2 decodes settings exactly as kind 2 does.
                val str = (value as Preferences)[handle.settingsKey]
                val result = if (str == null) {
                    Settings()
                } else {
                    runCatching { handle.gson.fromJson(str, Settings::class.java) as Settings? ?: Settings() }.getOrElse { error ->
                        runCatching { YandexMetrica.reportError("getSetting", null, error) }
                        Settings()
                    }
                }

                collector.emit(result)
            }
        }
    }
}
