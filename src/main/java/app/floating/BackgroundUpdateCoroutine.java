/*
 * Runs one refresh of the floating counter for FloatingMentionCounterService. When the service's
 * binding exists, it does three things: it reapplies the theme background to counterLayout,
 * refreshes the count through updateCount, and reapplies the saved scale if it has drifted from
 * the current one. invoke builds a fresh instance through create and runs invokeSuspend at once,
 * so each launch works on its own copy that holds only the service reference.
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

import kotlin.coroutines.Continuation;

public final class BackgroundUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatingMentionCounterService service;

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new BackgroundUpdateCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through ErrorLogger.throwIfFailure before any view is touched.
        ErrorLogger.throwIfFailure(obj);
        FloatingMentionCounterService floatingMentionCounterService = this.service;
        SettingsBinding settingsBinding = floatingMentionCounterService.binding;
        // With no binding there are no views to update, so the whole refresh is skipped and Unit
        // is returned.
        if (settingsBinding != null) {
            ((ConstraintLayout) settingsBinding.counterLayout).setBackgroundResource(floatingMentionCounterService.settings.theme.backgroundRes);
            FloatingMentionCounterService.updateCount(floatingMentionCounterService);
            float newScale = floatingMentionCounterService.savedScale();
            // The 0.01 tolerance stops float noise from reapplying an unchanged scale. With scale
            // 1.0, a saved 1.005 is ignored, while a saved 1.25 triggers applyScale.
            if (Math.abs(newScale - floatingMentionCounterService.scale) > 0.01f) {
                floatingMentionCounterService.applyScale(newScale);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundUpdateCoroutine backgroundUpdateCoroutine = (BackgroundUpdateCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded; invoke always answers Unit.
        backgroundUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public BackgroundUpdateCoroutine(FloatingMentionCounterService floatingMentionCounterService, Continuation continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
