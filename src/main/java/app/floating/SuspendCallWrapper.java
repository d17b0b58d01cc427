/*
 * Continuation used while MentionStateCollector.applySettings is suspended. On resume, it stores
 * the resume value in result, sets the top bit of label, and calls applySettings again with null
 * and itself as the continuation.
 */
package app.floating;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendCallWrapper extends ContinuationImpl {
    public Object result;
    /**
     * Only the top bit is touched here, by invokeSuspend on each resume; the remaining bits are
     * left as they were.
     */
    public int label;
    public final MentionStateCollector collector;

    public SuspendCallWrapper(MentionStateCollector mentionStateCollector, Continuation continuation) {
        super(continuation);
        this.collector = mentionStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.applySettings(null, this);
    }
}
