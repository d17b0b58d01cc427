/*
 * Wraps one call to FloatingMentionCounterService.updateCount as a suspend lambda that
 * CoroutineLauncher can start. create copies the service reference into a new instance bound to
 * the given continuation, and invoke uses that copy to run invokeSuspend immediately with Unit,
 * returning Unit whatever the body yields.
 */
package app.floating;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import app.ErrorLogger;

import app.lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CounterUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatingMentionCounterService service;

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CounterUpdateCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // updateCount runs only after the resume value has passed ErrorLogger.throwIfFailure.
        ErrorLogger.throwIfFailure(obj);
        FloatingMentionCounterService.updateCount(this.service);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CounterUpdateCoroutine counterUpdateCoroutine = (CounterUpdateCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        counterUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public CounterUpdateCoroutine(FloatingMentionCounterService floatingMentionCounterService, Continuation continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
