package app.coroutines

import androidx.lifecycle.V_2
import app.bridge.CallbackHolder
import app.mention.MentionDaoHolderKey
import app.quotes.QuoteStore
import app.settings.SortModeFlow
import app.support.ChangeSignal
import app.support.SettingsStore
import kotlinx.coroutines.flow.combine

class CombinedSearch(private val label: SessionViewModel) {
    suspend fun combine() {
        val mentionDao = (label.repository.target as QuoteStore).mentionDao
        // Re-emits the mention list whenever the "mention" table changes.
        val mentionsFlow = mentionDao.database.createFlow(arrayOf("mention"), MentionDaoHolderKey(0))
        val settings = (label.sessionState.target as CallbackHolder).target as V_2
        val modeFlow = SortModeFlow((settings.a as SettingsStore).data, settings, 0)

        val snapshot = MultiModeLambda(label)
        val extra = ChangeSignal(7, label)
        // Emits nothing until both the mentions and the sort mode have produced a value, then
        // re-sorts on every change of either.
        mentionsFlow
            .combine(modeFlow) { items, mode -> snapshot(items, mode) }
            .collect(extra)
    }
}
