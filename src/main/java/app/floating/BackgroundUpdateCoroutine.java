package app.floating;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SettingsBinding;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import common.ErrorLogger;

import continuations.SuspendingLambda;

import coroutines.LaunchScope;

import functions.BinaryFunction;

import mathutil.NumberUtils;

import results.UnitValue;

import suspension.ContinuationHandle;

/**
 * Reapplies the settings to the floating view: background, count and scale.
 */
public final class BackgroundUpdateCoroutine extends SuspendingLambda implements BinaryFunction {
    public final FloatingMentionCounterService service;

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new BackgroundUpdateCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorLogger.throwIfFailure(obj);
        FloatingMentionCounterService floatingMentionCounterService = this.service;
        SettingsBinding settingsBinding = floatingMentionCounterService.binding;
        // If the binding is not set yet, nothing is applied and the coroutine still returns
        // normally.
        if (settingsBinding != null) {
            ((ConstraintLayout) settingsBinding.container).setBackgroundResource(floatingMentionCounterService.settings.style.backgroundRes);
            FloatingMentionCounterService.updateCount(floatingMentionCounterService);
            float newScale = NumberUtils.scaleOf(floatingMentionCounterService.settings.size);
            // Scale changes within 0.01 are ignored, so rounding noise does not trigger
            // applyScale. Example: 1.0 against 1.005 is skipped.
            if (Math.abs(newScale - floatingMentionCounterService.scale) > 0.01f) {
                floatingMentionCounterService.applyScale(newScale);
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs at once with Unit as the resume value.
        BackgroundUpdateCoroutine backgroundUpdateCoroutine = (BackgroundUpdateCoroutine) create((ContinuationHandle) obj2, (LaunchScope) obj);
        UnitValue unit = UnitValue.INSTANCE;
        backgroundUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public BackgroundUpdateCoroutine(FloatingMentionCounterService floatingMentionCounterService, ContinuationHandle continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
