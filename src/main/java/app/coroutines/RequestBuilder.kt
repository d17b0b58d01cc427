package app.coroutines

import app.mention.Mention
import app.mention.MentionUiAction
import app.quotes.QuoteStore
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

class RequestBuilder(private val items: ArrayList<Mention>, private val source: SessionViewModel) {
    suspend fun build() {
        val list = ArrayList<Mention>(items.size)
        // Renumbers position to each item's index, so the third item gets 2; the input items
        // stay unchanged.
        for ((idx, item) in items.withIndex()) {
            list.add(item.copy(position = idx))
        }
        val mentionDao = (source.repository.target as QuoteStore).mentionDao
        performSuspending(mentionDao.database, false, true, MentionUiAction(mentionDao, 0, list) as (SQLiteConnection) -> Unit)
    }
}
