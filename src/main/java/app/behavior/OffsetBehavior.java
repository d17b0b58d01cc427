/*
 * Lays out a coordinator child through the parent's q call, then stores the child's resulting top
 * and left into the k_2 helper's b and c fields and shifts the view by its distance from those
 * stored values. The helper is created once, on the first layout, and reused afterwards.
 * Subclasses can override layoutChild to change the base layout step, and onLayoutChild always
 * reports the layout as handled.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.k_2;

import coordinator.BaseBehavior;

import java.util.WeakHashMap;

import views.ViewRegistry;

public abstract class OffsetBehavior extends BaseBehavior {
    public k_2 helper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.helper == null) {
            this.helper = new k_2(child);
        }
        // Remember the laid-out position, then apply the offsets relative to it
        k_2 offsetHelper = this.helper;
        View view = (View) offsetHelper.a;
        offsetHelper.b = view.getTop();
        offsetHelper.c = view.getLeft();
        k_2 offsetHelper2 = this.helper;
        View view2 = (View) offsetHelper2.a;
        // The top was stored a moment ago, so with a top of 40 the offset is 0 - (40 - 40) = 0 and
        // the view stays where layout placed it; the left shift below works the same way.
        int topOffset = 0 - (view2.getTop() - offsetHelper2.b);
        WeakHashMap weakHashMap = ViewRegistry.weakViews;
        view2.offsetTopAndBottom(topOffset);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - offsetHelper2.c));
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Default layout step, run before the stored positions are taken; override it to change
        // where the child lands.
        parent.q(child, layoutDirection);
    }
}
