/*
 * Lets the user drag the floating counter window around the screen. On touch-down it records the
 * window's x and y and the raw finger position into Ref holders kept across events, then calls
 * startRefreshJob. On each move it offsets the recorded position by the finger's travel, clamps
 * the result to the screen and pushes it to the window manager; touch-up is consumed without
 * changes. The holders carry state from a down event to the moves after it, so a move with no
 * preceding down uses whatever they last held.
 */
package app.floating;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bindings.SettingsBinding;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import app.ErrorLogger;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Ref;
import runtime.NullChecks;

public final class FloatingTouchListener implements View.OnTouchListener {
    public final Ref.IntRef initialX;
    public final Ref.IntRef initialY;
    /**
     * Fallback window params, used only on touch-down when the service holds none of its own.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final FloatingMentionCounterService service;
    public final Ref.FloatRef touchStartX;
    public final Ref.FloatRef touchStartY;

    public FloatingTouchListener(FloatingMentionCounterService floatingMentionCounterService, WindowManager.LayoutParams layoutParams, Ref.IntRef initialX, Ref.IntRef initialY, Ref.FloatRef touchStartX, Ref.FloatRef touchStartY) {
        this.service = floatingMentionCounterService;
        this.layoutParams = layoutParams;
        this.initialX = initialX;
        this.initialY = initialY;
        this.touchStartX = touchStartX;
        this.touchStartY = touchStartY;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int clampedX;
        int clampedY;
        WindowManager.LayoutParams layoutParams;
        int defaultMentionId = FloatingMentionCounterService.DEFAULT_MENTION_ID;
        int action = motionEvent.getAction();
        FloatingMentionCounterService floatingMentionCounterService = this.service;
        Ref.IntRef initialX = this.initialX;
        Ref.IntRef initialY = this.initialY;
        Ref.FloatRef touchStartX = this.touchStartX;
        Ref.FloatRef touchStartY = this.touchStartY;
        // action 0 is down, 1 is up, 2 is move
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                // The finger's travel is subtracted, so the window coordinate changes opposite to
                // the finger's raw movement. With initialX 200 and the finger going from raw x 500
                // to 530, rawX becomes 170.
                int rawX = initialX.element - ((int) (motionEvent.getRawX() - touchStartX.element));
                int rawY = initialY.element - ((int) (motionEvent.getRawY() - touchStartY.element));
                DisplayMetrics displayMetrics = floatingMentionCounterService.getResources().getDisplayMetrics();
                // The clamp uses a 120 by 150 dp box multiplied by the current scale, not the
                // view's measured size.
                int scaledWidth = (int) (floatingMentionCounterService.dpToPx(120) * floatingMentionCounterService.scale);
                int scaledHeight = (int) (floatingMentionCounterService.dpToPx(150) * floatingMentionCounterService.scale);
                // Example: on a 1080 px wide screen with a scaled width of 360 px, x stays within
                // 0 to 720. If the box is wider than the screen, maxX is floored at 0 and the
                // window is pinned at x 0; this also keeps coerceIn from getting a minimum above
                // its maximum, which it rejects with an exception.
                int maxX = displayMetrics.widthPixels - scaledWidth;
                int maxY = 0;
                if (maxX < 0) {
                    maxX = 0;
                }
                int availableHeight = displayMetrics.heightPixels - scaledHeight;
                if (availableHeight >= 0) {
                    maxY = availableHeight;
                }
                clampedX = RangesKt.coerceIn(rawX, 0, maxX);
                clampedY = RangesKt.coerceIn(rawY, 0, maxY);
                layoutParams = floatingMentionCounterService.layoutParams;
                // When the service holds no params, the root view's own layout params are used if
                // they are WindowManager params; otherwise the move is consumed with no change.
                if (layoutParams == null) {
                    SettingsBinding settingsBinding = floatingMentionCounterService.binding;
                    if (settingsBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams2 = ((FrameLayout) settingsBinding.bRoot).getLayoutParams();
                    layoutParams = null;
                    if (layoutParams2 instanceof WindowManager.LayoutParams) {
                        layoutParams = (WindowManager.LayoutParams) layoutParams2;
                    }
                    if (layoutParams == null) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } else {
            WindowManager.LayoutParams layoutParams3 = floatingMentionCounterService.layoutParams;
            if (layoutParams3 == null) {
                layoutParams3 = this.layoutParams;
            }
            initialX.element = layoutParams3.x;
            initialY.element = layoutParams3.y;
            touchStartX.element = motionEvent.getRawX();
            touchStartY.element = motionEvent.getRawY();
            floatingMentionCounterService.startRefreshJob();
            return true;
        }
        // The params object is changed in place, so it already holds the new position even when
        // the window update below is skipped.
        layoutParams.x = clampedX;
        layoutParams.y = clampedY;
        // The window is updated only when the service reports the view as added, the root is
        // attached and a window manager exists; otherwise the new coordinates wait in the params.
        if (floatingMentionCounterService.viewAdded) {
            SettingsBinding settingsBinding2 = floatingMentionCounterService.binding;
            if (settingsBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            if (((FrameLayout) settingsBinding2.bRoot).isAttachedToWindow()) {
                try {
                    ViewManager viewManager = floatingMentionCounterService.windowManager;
                    if (viewManager != null) {
                        SettingsBinding settingsBinding3 = floatingMentionCounterService.binding;
                        if (settingsBinding3 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        viewManager.updateViewLayout((FrameLayout) settingsBinding3.bRoot, layoutParams);
                        return true;
                    }
                } catch (Throwable throwable) {
                    // A failure in updateViewLayout is passed to ErrorLogger.wrapFailure, and the
                    // event is still reported as handled.
                    ErrorLogger.wrapFailure(throwable);
                }
            }
        }
        return true;
    }
}
