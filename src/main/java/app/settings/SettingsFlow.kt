package app.settings

import S2.y_2
import androidx.lifecycle.V_2
import app.model.Settings
import app.options.Options
import com.yandex.metrica.YandexMetrica

/**
 * kind picks which preference key is read and how it is mapped before emitting.
 */
class SettingsFlow(val collector: s3.c_2<Any?>, val handle: V_2, val kind: Int) : s3.c_2<Any?> {
    override suspend fun c(value: Any?) {
        when(kind) {
            0 -> {
                // A missing value falls back to 0 before the lookup.
                val num = (value as W.b_2).c(handle.e as W.e<Int>) as Int? ?: 0
                val option = Options.all.get(num)
                collector.c(option)
            }
            1 -> {
                val set = (value as W.b_2).c(handle.d as W.e<Set<*>>) as Set<*>? ?: y_2.a
                collector.c(set)
            }
            2 -> {
                val str = (value as W.b_2).c(handle.c as W.e<String>) as String?
                val result = if (str == null) {
                    Settings()
                } else {
                    // A null decode result or a decode failure both emit a default Settings;
                    // reporting is wrapped so its own failure cannot escape.
                    runCatching { (handle.b as R1.e).b(str) as Settings? ?: Settings() }.getOrElse { error ->
                        runCatching { YandexMetrica.reportError("getSetting", null, error) }
                        Settings()
                    }
                }

                collector.c(result)
            }
            else -> {
                val str = (value as W.b_2).c(handle.c as W.e<String>) as String?
                val result = if (str == null) {
                    Settings()
                } else {
                    runCatching { (handle.b as R1.e).b(str) as Settings? ?: Settings() }.getOrElse { error ->
                        runCatching { YandexMetrica.reportError("getSetting", null, error) }
                        Settings()
                    }
                }

                collector.c(result)
            }
        }
    }
}
