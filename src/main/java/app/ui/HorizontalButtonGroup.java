/*
 * Lays out navigation bar items in one row sized to their content. Measuring computes each item's
 * width and records it in measuredItemWidths by child index; layout then places the visible items
 * edge to edge from the start side, mirrored for right-to-left. In shifting mode with translation
 * enabled, the selected item gets its own width and the others share what is left. Otherwise every
 * visible item gets an equal share up to a cap.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public final class HorizontalButtonGroup extends NavigationBarMenuView {
    public boolean itemHorizontalTranslationEnabled;
    public final ArrayList measuredItemWidths;
    /**
     * Upper bound on each non-selected item's width in shifting mode.
     */
    public final int maxItemWidth;
    /**
     * Width set aside for each non-selected item when capping the selected item's width.
     */
    public final int itemSpacing;
    /**
     * Acts as an upper bound: it caps the selected item and the equal share in the non-shifting
     * branch, and limits the selected child's natural measure.
     */
    public final int minItemWidth;
    /**
     * Floor for the selected item's width before the minItemWidth cap applies.
     */
    public final int minSelectedWidth;

    public HorizontalButtonGroup(Context context) {
        super(context);
        this.measuredItemWidths = new ArrayList();
        // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the group takes only its items' width
        // and sits centered in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.setLayoutParams(layoutParams);
        Resources resources = this.getResources();
        this.maxItemWidth = resources.getDimensionPixelSize(2131100510);
        this.itemSpacing = resources.getDimensionPixelSize(2131100511);
        this.minItemWidth = resources.getDimensionPixelSize(2131100504);
        this.minSelectedWidth = resources.getDimensionPixelSize(2131100505);
    }

    @Override  // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int offset = 0;
        int width = r - l;
        int height = b - t;
        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // 8 is View.GONE: gone children are not placed and do not advance the offset.
            if(child.getVisibility() != 8) {
                // Direction 1 is right-to-left: items are placed from the right edge inward, so
                // the first child ends up rightmost.
                if(this.getLayoutDirection() == 1) {
                    int right = width - offset;
                    child.layout(right - child.getMeasuredWidth(), 0, right, height);
                }
                else {
                    child.layout(offset, 0, child.getMeasuredWidth() + offset, height);
                }

                offset += child.getMeasuredWidth();
            }
        }
    }

    @Override  // android.view.ViewGroup
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // size counts the visible menu items and childCount counts the item views. The loops walk
        // every child and give gone ones width 0, so measuredItemWidths stays indexed by child.
        int size = menu.getVisibleItems().size();
        int childCount = this.getChildCount(); // items count
        ArrayList measuredItemWidths = this.measuredItemWidths;
        measuredItemWidths.clear();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 0x40000000 is MeasureSpec.EXACTLY, so every item is forced to the full available height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, 0x40000000);
        int labelVisibilityMode = this.getLabelVisibilityMode();
        boolean shifting;
        // -1 is the automatic label mode, which shifts when there are more than three visible
        // items. Otherwise only mode 0, where only the selected item shows its label, shifts.
        if(labelVisibilityMode == -1) {
            shifting = size > 3;
        }
        else {
            shifting = labelVisibilityMode == 0;
        }

        if(shifting && this.itemHorizontalTranslationEnabled) {
            View selectedChild = this.getChildAt(this.getSelectedItemPosition()); // selected item
            int selectedChildWidth = this.minSelectedWidth;
            if(selectedChild.getVisibility() != 8) {
                // 0x80000000 is MeasureSpec.AT_MOST: the selected child reports its natural width
                // up to minItemWidth, and the width is then raised to at least minSelectedWidth.
                selectedChild.measure(View.MeasureSpec.makeMeasureSpec(this.minItemWidth, 0x80000000), heightSpec);
                selectedChildWidth = Math.max(selectedChildWidth, selectedChild.getMeasuredWidth());
            }

            // non selected items
            int otherCount = size - (selectedChild.getVisibility() != 8 ? 1 : 0);
            // Example: specSize 400, four visible items, itemSpacing 64, minItemWidth 168, and a
            // selected child measuring 120. Then selectedWidth = min(400 - 192, 120) = 120 and
            // remaining is 280. otherWidth = min(93, maxItemWidth 96) = 93 and extra is 1, so the
            // first visible child gets one more pixel and the widths sum to 400.
            int selectedWidth = Math.min(specSize - this.itemSpacing * otherCount, Math.min(selectedChildWidth, this.minItemWidth));
            int remaining = specSize - selectedWidth;
            int otherWidth = Math.min(remaining / (otherCount != 0 ? otherCount : 1), this.maxItemWidth);
            // extra is never negative. When the maxItemWidth cap applies it can exceed the child
            // count, and since each visible item takes at most one extra pixel, the surplus goes
            // unused and the row ends narrower than specSize.
            int extra = remaining - otherCount * otherWidth;
            for(int i = 0; i < childCount; ++i) {
                int itemWidth;
                if(this.getChildAt(i).getVisibility() != 8) {
                    itemWidth = i == this.getSelectedItemPosition() ? selectedWidth : otherWidth;
                    if(extra > 0) {
                        ++itemWidth;
                        --extra;
                    }
                }
                else {
                    itemWidth = 0;
                }

                measuredItemWidths.add(itemWidth);
            }
        }
        else {
            // Example: specSize 400 with three visible items and minItemWidth 168 gives itemWidth
            // 133 and extra 1, so the first visible child is 134 wide. With no visible items the
            // divisor becomes 1.
            int itemWidth = Math.min(specSize / (size == 0 ? 1 : size), this.minItemWidth);
            int extra = specSize - size * itemWidth;
            for(int i = 0; i < childCount; ++i) {
                int childWidth;
                if(this.getChildAt(i).getVisibility() != 8) {
                    if(extra > 0) {
                        childWidth = itemWidth + 1;
                        --extra;
                    }
                    else {
                        childWidth = itemWidth;
                    }
                }
                else {
                    childWidth = 0;
                }

                measuredItemWidths.add(childWidth);
            }
        }

        int totalWidth = 0;
        for(int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if(child.getVisibility() != 8) {
                // Each visible child is measured EXACTLY at its computed width, and that width is
                // written into its layout params so later passes keep it.
                child.measure(View.MeasureSpec.makeMeasureSpec(((Integer)measuredItemWidths.get(i)), 0x40000000), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The group's width is the sum of its visible items, not the width it was offered, which
        // lets the centered wrap-content layout fit tightly around them.
        this.setMeasuredDimension(totalWidth, heightSize);
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new MenuItemView(context);
    }

    // sets the horizontal translation enabled on or off for the group
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        // Only stores the flag; it takes effect at the next measure pass.
        this.itemHorizontalTranslationEnabled = enabled;
    }
}
