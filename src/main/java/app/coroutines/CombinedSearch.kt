/*
 * Keeps a sorted mention list in step with both the mention table and the stored sort mode. The
 * Room flow re-queries when that table changes, and the mode comes from the settings DataStore.
 * combine waits for both flows to emit, then sorts each latest pair with MultiModeLambda for the
 * collector.
 */
package app.coroutines

import androidx.room.coroutines.createFlow
import app.bridge.CallbackHolder
import app.datastore.MappedFlow as SortModeFlow
import app.datastore.UiUpdater as ChangeSignal
import app.di.MentionMode
import app.mention.Mention
import app.mention.MentionQueryLookup
import app.quotes.QuoteStore
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.combine

class CombinedSearch(private val label: SessionViewModel) {
    suspend fun combine() {
        val mentionDao = (label.repository.target as QuoteStore).mentionDao
        // Only changes to the "mention" table trigger a new list, and false keeps the query out of
        // a transaction.
        val mentionsFlow = createFlow(mentionDao.database, false, arrayOf("mention")) { MentionQueryLookup(0).invoke(it) as List<Mention> }
        val settings = (label.secondaryHolder.target as CallbackHolder).target as SettingsRepository
        val modeFlow = SortModeFlow<MentionMode>(settings.dataStore.data, settings, 0)

        val snapshot = MultiModeLambda(label)
        val extra = ChangeSignal(7, label)
        mentionsFlow
            .combine(modeFlow) { items, mode -> snapshot(items, mode) }
            .collect(extra)
    }
}
