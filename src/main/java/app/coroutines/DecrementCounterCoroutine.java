package app.coroutines;

import app.concurrency.CoroutineScopeBlock;
import app.context.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.lambdas.ContinuationImpl;
import app.mention.Mention;
import app.support.ErrorLogger;

/**
 * Lowers the mention counter by one, starting from the value currently held in mentionState.
 */
public final class DecrementCounterCoroutine extends ContinuationImpl implements Function2 {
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
        CoroutineScopeBlock coroutineScope = (CoroutineScopeBlock) scope;
        return ((DecrementCounterCoroutine) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any state is read.
        ErrorLogger.throwOnFailure(result);
        MentionCounterViewModel viewModel = this.viewModel;
        // No lower bound is applied here, so a counter of 0 is passed on as -1.
        MentionCounterViewModel.setCounter(viewModel, ((Mention) viewModel.mentionState.getValue()).counter - 1);
        return Unit.INSTANCE;
    }
}
