package app.floating;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SettingsBinding;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import common.ErrorLogger;

import continuations.SuspendingLambda;

import coroutines.LaunchScope;

import functions.BinaryFunction;

import results.UnitValue;

import runtime.NullChecks;

import suspension.ContinuationHandle;

import app.coroutines.ViewUtils;

/**
 * Hides the floating view's header.
 */
public final class HeaderVisibilityCoroutine extends SuspendingLambda implements BinaryFunction {
    public final FloatingMentionCounterService service;

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        return new HeaderVisibilityCoroutine(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorLogger.throwIfFailure(obj);
        SettingsBinding settingsBinding = this.service.binding;
        // Unlike the background update, a missing binding here throws instead of skipping.
        if (settingsBinding != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) settingsBinding.clHeader;
            // clHeader must be present in the binding. A null value throws before visibility is
            // changed.
            NullChecks.checkNotNullValue("clHeader", constraintLayout);
            ViewUtils.setVisible(constraintLayout, false);
            return UnitValue.INSTANCE;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new instance for the given continuation and runs it at once
        // with Unit as the resume value.
        HeaderVisibilityCoroutine headerVisibilityCoroutine = (HeaderVisibilityCoroutine) create((ContinuationHandle) obj2, (LaunchScope) obj);
        UnitValue unit = UnitValue.INSTANCE;
        headerVisibilityCoroutine.invokeSuspend(unit);
        return unit;
    }

    public HeaderVisibilityCoroutine(FloatingMentionCounterService floatingMentionCounterService, ContinuationHandle continuation) {
        super(2, continuation);
        this.service = floatingMentionCounterService;
    }
}
