package app.floating;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import common.ErrorLogger;

import continuations.SuspendingLambda;

import coroutines.LaunchScope;

import functions.BinaryFunction;

import results.UnitValue;

import suspension.ContinuationHandle;

/**
 * Refreshes the floating counter's displayed count. It has no suspension points, so it runs to
 * completion in one step.
 */
public final class CounterUpdateCoroutine extends SuspendingLambda implements BinaryFunction {
    public final FloatingMentionCounterService service;

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new CounterUpdateCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any update is made.
        ErrorLogger.throwIfFailure(obj);
        FloatingMentionCounterService.updateCount(this.service);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a fresh instance for the given continuation and runs it
        // immediately.
        CounterUpdateCoroutine counterUpdateCoroutine = (CounterUpdateCoroutine) create((ContinuationHandle) obj2, (LaunchScope) obj);
        UnitValue unit = UnitValue.INSTANCE;
        counterUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public CounterUpdateCoroutine(FloatingMentionCounterService floatingMentionCounterService, ContinuationHandle continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
