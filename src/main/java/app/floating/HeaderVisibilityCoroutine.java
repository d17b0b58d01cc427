/*
 * Runs as a coroutine body that calls ViewUtils.setVisible with false on the binding's
 * tSettingsRoot layout, the view the null check labels clHeader. invoke creates a new instance
 * through create and runs invokeSuspend straight away with Unit. Unlike BackgroundUpdateCoroutine,
 * this body does not skip a missing binding; it reports it through NullChecks.throwUninitialized.
 */
package app.floating;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SettingsBinding;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import app.ErrorLogger;

import app.lambdas.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.NullChecks;

import kotlin.coroutines.Continuation;

import app.coroutines.ViewUtils;

public final class HeaderVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatingMentionCounterService service;

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HeaderVisibilityCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorLogger.throwIfFailure(obj);
        SettingsBinding settingsBinding = this.service.binding;
        if (settingsBinding != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) settingsBinding.tSettingsRoot;
            NullChecks.checkNotNullValue("clHeader", constraintLayout);
            ViewUtils.setVisible(constraintLayout, false);
            return Unit.INSTANCE;
        }
        // Reaching here means binding was never set; the throw null after throwUninitialized ends
        // the method if that call ever returns.
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HeaderVisibilityCoroutine headerVisibilityCoroutine = (HeaderVisibilityCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        headerVisibilityCoroutine.invokeSuspend(unit);
        return unit;
    }

    public HeaderVisibilityCoroutine(FloatingMentionCounterService floatingMentionCounterService, Continuation continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
