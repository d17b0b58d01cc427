/*
 * Produces a store's values for a collector by first reading the current state in the
 * coordinator's context and emitting it when it holds data, then streaming later cache updates
 * through an operator chain that ends in a completion hook. Uninitialized and read-error states
 * throw instead, and a final state ends collection with nothing emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import flowsupport.CompletionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.withContext
import operators.OperatorFlow

class StoreReadLambda(val store: StoreCore) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val state = withContext(store.coordinator.context(), InitialReadLambda(store, null)) as StoreState
        if (state is DataState) {
            collector.emit(state.value)
        } else {
            if (state is UninitializedState) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (state is ReadExceptionState) {
                throw state.error
            }
            if (state is FinalState) {
                return
            }
        }
        val cacheFlow = store.cache.flow
        val started = OperatorFlow(OnStartLambda(store, null), 1, cacheFlow)
        val limited = OperatorFlow(started, 4, StatePredicateLambda(2, null))
        val filtered = OperatorFlow(limited, 3, DropStaleLambda(state, null))
        val mapped = CollectAdapter(0, filtered)
        val completing = CompletionFlow(mapped, OnCompletionLambda(store, null))
        // Emitting into a ThrowingCollector rethrows its stored exception, so that exception is
        // thrown here before the cache pipeline is started.
        if (collector is ThrowingCollector) {
            throw collector.e
        }
        completing.collect(collector)
    }
}
