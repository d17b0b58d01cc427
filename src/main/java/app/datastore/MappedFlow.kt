package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.settings.SettingsFlow
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The store's data mapped by SettingsFlow: kind 0 the sort mode, 1 the purchased ids, 2 and others
 * the settings.
 */
@Suppress("UNCHECKED_CAST")
class MappedFlow<T>(private val flow: Flow<Preferences>, private val store: SettingsRepository, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(SettingsFlow(collector as FlowCollector<Any?>, store, kind))
    }
}
