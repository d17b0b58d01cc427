package app.datastore

/**
 * Kind 0 of UiUpdater as the first commit had it: DataStoreImpl's re-read on collection, a library
 * piece that no job reaches and that needs DataStore's internals. Kept out of the build
 * (build/excluded.txt).
 */
internal suspend fun uiUpdaterStoreKind(kind: Int, target: Any) {
        when (kind) {
            0 -> {
                val store = target as StoreCore
                // No re-read happens once the cache holds a final state.
                if (store.cache.currentState() !is FinalState) {
                    store.readAndUpdate(true)
                }
            }
        }
}
