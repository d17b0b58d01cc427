package app.coroutines

import app.mention.Mention
import app.mention.MentionUiAction
import app.quotes.QuoteStore

class RequestBuilder(private val items: ArrayList<Mention>, private val source: SessionViewModel) {
    suspend fun build() {
        val list = ArrayList<Mention>(items.size)
        // Renumbers counter to each item's position, so the third item gets 2; the input items
        // stay unchanged.
        for ((idx, item) in items.withIndex()) {
            list.add(item.copy(counter = idx))
        }
        val mentionDao = (source.repository.target as QuoteStore).mentionDao
        performSuspending(MentionUiAction(mentionDao, 0, list), mentionDao.database, false, true)
    }
}
