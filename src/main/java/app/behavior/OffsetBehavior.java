package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


/**
 * Behavior that lays the child out normally, then reapplies top and left shifts measured against
 * the position just recorded. The helper is created on the first layout and reused after that.
 */
public abstract class OffsetBehavior extends CoordinatorLayout.Behavior<View> {
    public OffsetHelper helper;

    /**
     * The view and the position it was last laid out at (material's ViewOffsetHelper).
     */
    public static final class OffsetHelper {
        public final View view;
        public int layoutTop;
        public int layoutLeft;

        public OffsetHelper(View view) {
            this.view = view;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.helper == null) {
            this.helper = new OffsetHelper(child);
        }
        // Remember the laid-out position, then apply the offsets relative to it
        OffsetHelper offsetHelper = this.helper;
        View view = offsetHelper.view;
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        OffsetHelper offsetHelper2 = this.helper;
        View view2 = offsetHelper2.view;
        int topOffset = 0 - (view2.getTop() - offsetHelper2.layoutTop);
        view2.offsetTopAndBottom(topOffset);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - offsetHelper2.layoutLeft));
        // Returning true tells CoordinatorLayout this behavior has already laid out the child.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
