/*
 * Drives the swipe-to-dismiss gesture for a SwipeDismissBehavior through overridden drag
 * callbacks. onCaptured records the pointer and the view's starting left edge, and clampHorizontal
 * keeps movement within one view width of that edge on the permitted sides. onPositionChanged
 * fades the view by distance travelled, and onReleased decides whether to dismiss, then settles
 * the view back to its start or a full width off to one side. While the drag state is 1 or 2, the
 * NoticeBar timeout is paused through NoticeManager; state 0 resumes it.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import common.ErrorLogger;

import java.util.WeakHashMap;

import notice.NoticeManager;

import noticebar.DismissHandler;
import noticebar.NoticeBar;

import viewsupport.ViewSupport;

public final class SwipeDismissDragCallback extends ErrorLogger {
    /**
     * -1 means no pointer is captured; it is reset on every release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge at capture; clamping, fading and dismiss targets are all measured from it.
     */
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        super(0);
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            // The parent is asked not to intercept touch events, so it cannot take the gesture
            // over mid-drag; the behavior's d flag is true only for the duration of this request.
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        DismissHandler dismissHandler = this.behavior.b;
        if (dismissHandler != null) {
            NoticeBar noticeBar = dismissHandler.bar;
            // With no DismissHandler nothing happens; state values other than 0, 1 and 2 are
            // ignored.
            if (state != 0) {
                if (state != 1 && state != 2) {
                    return;
                }
                NoticeManager.getInstance().pauseTimeout(noticeBar.timeoutCallback);
                return;
            }
            NoticeManager.getInstance().resumeTimeout(noticeBar.timeoutCallback);
        }
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float alphaStart = width * swipeDismissBehavior.f;
        float alphaEndFactor = swipeDismissBehavior.g;
        float alphaEnd = view.getWidth() * alphaEndFactor;
        float distance = Math.abs(left - this.originalLeft);
        // Alpha fades linearly between two distances, the width times f and the width times g.
        // Example: width 400 with factors 0.1 and 0.6 gives 40 and 240, so at distance 140 alpha
        // is 1 - 100/200 = 0.5.
        if (distance <= alphaStart) {
            view.setAlpha(1.0f);
        } else if (distance >= alphaEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - alphaStart) / (alphaEnd - alphaStart))), 1.0f));
        }
    }

    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean shouldDismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (xVelocity != 0.0f) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            // a fling dismisses only when it goes in an allowed swipe direction
            if (swipeDirection == 2) {
                shouldDismiss = true;
            } else if (swipeDirection == 0) {
                shouldDismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                shouldDismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            // With no horizontal velocity the decision rests on distance: a 300 px wide view must
            // have moved at least 150 px from originalLeft.
            shouldDismiss = Math.abs(view.getLeft() - this.originalLeft) >= Math.round(view.getWidth() * 0.5f);
        }
        if (shouldDismiss) {
            // The target is one full width from the start. A leftward fling goes left; otherwise
            // the side the view currently lies on decides. Example: originalLeft 0, width 300,
            // view at left 120 with positive velocity gives a target of 300.
            if (xVelocity < 0.0f) {
                targetLeft = this.originalLeft - width;
            } else {
                int originalLeft = this.originalLeft;
                if (view.getLeft() >= originalLeft) {
                    targetLeft = originalLeft + width;
                } else {
                    targetLeft = originalLeft - width;
                }
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // When settleAt returns true, SwipeDismissRunnable is posted to step the helper each
        // animation frame and dismiss once settling stops; when it returns false, a chosen dismiss
        // happens right here.
        if (swipeDismissBehavior.a.settleAt(targetLeft, view.getTop())) {
            SwipeDismissRunnable swipeDismissRunnable = new SwipeDismissRunnable(swipeDismissBehavior, view, shouldDismiss);
            WeakHashMap viewMap2 = ViewSupport.viewMap;
            view.postOnAnimation(swipeDismissRunnable);
            return;
        }
        if (shouldDismiss) {
            DismissHandler dismissHandler = swipeDismissBehavior.b;
            if (dismissHandler != null) {
                dismissHandler.onDismiss(view);
            }
        }
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        WeakHashMap viewMap = ViewSupport.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.e;
        // Example: originalLeft 0 and width 300 with swipeDirection 0 in a left-to-right layout
        // allow 0 to 300, so a request for -50 returns 0. swipeDirection 1 mirrors this,
        // right-to-left layouts swap the two, and any other value allows -300 to 300.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                minLeft = this.originalLeft;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            }
        } else {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = view.getWidth() + this.originalLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final boolean canCapture(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        // While one pointer is captured, no other pointer can capture the view; with none
        // captured, the answer comes from the behavior's v check.
        if (currentPointerId != -1 && currentPointerId != pointerId) {
            return false;
        }
        return this.behavior.v(view);
    }
}
