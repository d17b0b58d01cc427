/*
 * Posted on animation frames after a swipe release. It steps the behavior's DragHelper until
 * continueSettling returns false, then calls the DismissHandler's onDismiss if the release was
 * judged a dismiss. Each run either reposts itself or finishes, so one posted instance carries the
 * whole settle.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragHelper;

import java.util.WeakHashMap;

import noticebar.DismissHandler;

import viewsupport.ViewSupport;

public final class SwipeDismissRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final boolean shouldDismiss;
    public final View view;

    public SwipeDismissRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean shouldDismiss) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.shouldDismiss = shouldDismiss;
    }

    @Override
    public final void run() {
        DismissHandler dismissHandler;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        DragHelper dragHelper = swipeDismissBehavior.a;
        View view = this.view;
        // A null helper skips settling and goes straight to the dismiss check; with no
        // DismissHandler the view simply stays where it settled.
        if (dragHelper != null && dragHelper.continueSettling()) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.postOnAnimation(this);
        } else if (this.shouldDismiss && (dismissHandler = swipeDismissBehavior.b) != null) {
            dismissHandler.onDismiss(view);
        }
    }
}
