/*
 * Runs one action for the given mention against the mention DAO's database, on a writable
 * connection inside a transaction, and suspends until it finishes.
 */
package app.coroutines

import app.mention.Mention
import app.mention.MentionDaoAction
import app.quotes.QuoteStore
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

class MentionsLoader(private val source: SessionViewModel, private val mention: Mention) {
    suspend fun load() {
        val mentionDao = (source.repository.target as QuoteStore).mentionDao
        performSuspending(mentionDao.database, false, true, MentionDaoAction(mentionDao, mention, 2) as (SQLiteConnection) -> Unit)
    }
}
