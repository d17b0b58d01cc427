/*
 * Sets the counter back to zero as a suspend block. invoke builds a fresh instance bound to the
 * same view model and runs invokeSuspend at once, which returns Unit without suspending.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lambdas.SuspendLambda;
import app.ErrorLogger;

public final class ResetCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MentionCounterViewModel viewModel;

    public ResetCounterCoroutine(MentionCounterViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ResetCounterCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ResetCounterCoroutine) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        // Passes 0 straight to setCounter without reading the current mention.
        MentionCounterViewModel.setCounter(this.viewModel, 0);
        return Unit.INSTANCE;
    }
}
