/*
 * Fetches suggestions once a query has held for 200 ms; collectLatest cancels a fetch still
 * running when a newer query gets through.
 */
package app.coroutines

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

class DebouncedSearch(private val repository: SuggestionRepository) {
    suspend fun search() {
        repository.queries
            .asStateFlow()
            .debounce(200.milliseconds)
            .collectLatest { query -> SuggestionFetch(repository).fetch(query) }
    }
}
