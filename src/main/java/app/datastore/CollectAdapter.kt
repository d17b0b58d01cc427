/*
 * Turns delegate into a Flow<Any?> whose collect picks a strategy by kind: kinds 0 and 1 collect
 * delegate as a Flow through a ForwardingCollector tagged with that kind, kind 2 runs it as a flow
 * body, and other kinds run it inside flowScope. delegate is cast unchecked, so a kind paired with
 * the wrong delegate fails only at collect time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import flowscope.ScopedCollectLambda
import flowsupport.FlowCollectMeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.flowScope
import kotlin.coroutines.coroutineContext

class CollectAdapter(val kind: Int, val delegate: Any) : Flow<Any?> {

    /**
     * Wraps a flow body as kind 2, the branch that runs it against a SafeCollector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(2, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val d = delegate as Flow<Any?>
                d.collect(ForwardingCollector(collector, 0))
            }
            1 -> {
                val d = delegate as Flow<Any?>
                d.collect(ForwardingCollector(collector, 1))
            }
            // Runs the flow block against a collector bound to the caller's context.
            2 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val fl = delegate as FlowCollectMeFlow<Any?>
                flowScope(ScopedCollectLambda(fl, collector, null))
            }
        }
    }
}
