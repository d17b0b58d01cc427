/*
 * Lowers the current mention's counter by one as a suspend block. invoke builds a fresh instance
 * bound to the same view model through create, which ignores its value argument. It then runs
 * invokeSuspend at once, which finishes without suspending and returns Unit.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lambdas.SuspendLambda;
import app.mention.Mention;
import app.ErrorLogger;

public final class DecrementCounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MentionCounterViewModel viewModel;

    public DecrementCounterCoroutine(MentionCounterViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new DecrementCounterCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((DecrementCounterCoroutine) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorLogger.throwOnFailure(result);
        MentionCounterViewModel viewModel = this.viewModel;
        // The counter is read from mentionState when the block runs, so 5 becomes 4. No floor is
        // applied here, so 0 is passed on as -1.
        MentionCounterViewModel.setCounter(viewModel, ((Mention) viewModel.mentionState.getValue()).counter - 1);
        return Unit.INSTANCE;
    }
}
