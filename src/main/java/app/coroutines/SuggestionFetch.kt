/*
 * Runs searchSuras for the query through the DAO held by the repository's callbacks and emits the
 * resulting list on results.
 */
package app.coroutines

import app.bridge.CallbackHolder
import sura.MentionDao as SuggestionDao

class SuggestionFetch(private val repository: SuggestionRepository) {
    suspend fun fetch(query: String) {
        val suggestionDao = (repository.callbacks.target as CallbackHolder).target as SuggestionDao
        // Read-only query, run outside a transaction
        val entities = suggestionDao.searchSuras(query)
        repository.results.emit(entities)
    }
}
