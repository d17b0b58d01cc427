package app.floating;

import continuations.ContinuationFrame;

import suspension.ContinuationHandle;

/**
 * Continuation frame for MentionStateCollector.applySettings. It holds the resumed value and the
 * label between suspensions.
 */
public final class SuspendCallWrapper extends ContinuationFrame {
    public Object result;
    public int label;
    public final MentionStateCollector collector;

    public SuspendCallWrapper(MentionStateCollector mentionStateCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = mentionStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters applySettings with this frame as its continuation.
        return this.collector.applySettings(null, this);
    }
}
