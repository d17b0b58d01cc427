/*
 * Pushes one typed query into the repository's queries flow, which DebouncedSearch reads.
 */
package app.coroutines

class QueryEmitter(private val repository: SuggestionRepository, private val query: String) {
    suspend fun emit() {
        repository.queries.emit(query)
    }
}
