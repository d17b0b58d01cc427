/*
 * A coroutine body that publishes one OverlayState for a mention, so the floating controller's
 * state flow switches the counter for it on or off.
 */
package app.coroutines;

import app.lambdas.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import settings.OverlayState;

/**
 * Turns the floating counter on or off for a mention: the floating controller holds the new state,
 * which the counter screen shows and acts on.
 */
public final class ModeSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MentionCounterViewModel viewModel;
    public final int mentionId;

    public ModeSwitchCoroutine(boolean enabled, MentionCounterViewModel viewModel, int mentionId, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.mentionId = mentionId;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ModeSwitchCoroutine(this.enabled, this.viewModel, this.mentionId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each launch runs on a fresh copy built by create, with Unit as the first resume value.
        return ((ModeSwitchCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Replaces the whole state: mentionId 3 with enabled false publishes OverlayState(3,
        // false), and the body ends without suspending.
        this.viewModel.floatingMentionCounterController.stateFlow.setValue(new OverlayState(this.mentionId, this.enabled));
        return Unit.INSTANCE;
    }
}
