/*
 * Builds a themed context for a view from its attributes. An overlay theme read from those
 * attributes wraps the context. Then android:theme, or the second theme attribute if android:theme
 * is unset, is applied on top of that overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {
    /**
     * Index 0 is android:theme and index 1 a second theme attribute. Only the first non-zero one
     * of the two is applied.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, 2130904228};
    public static final int[] themeOverlayAttrs = {2130903838};

    // Wraps the context in the theme overlay given by the attributes, unless that overlay is already applied.
    public static Context wrapWithOverlayTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context2;

        TypedArray themeOverlayAttrValue = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);

        // A value of 0 means no overlay was given, and the original context is returned unchanged.
        int themeOverlayId = themeOverlayAttrValue.getResourceId(0, 0);
        themeOverlayAttrValue.recycle();
        
        // Avoids wrapping twice when the caller already passed a context themed with this same
        // overlay.
        boolean isOverlayAlreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        if (themeOverlayId == 0 || isOverlayAlreadyApplied) {
            return context;
        }

        ContextThemeWrapper overlayContextWrapper = new ContextThemeWrapper(context, themeOverlayId);

        TypedArray themeAttrValue = context.obtainStyledAttributes(attrs, themeAttrs);

        int themeResId = themeAttrValue.getResourceId(0, 0);
        int themeOverlayResId = themeAttrValue.getResourceId(1, 0);
        themeAttrValue.recycle();
        
        // android:theme wins. For example, if both attributes are set, only themeResId is applied.
        int targetTheme = themeResId != 0 ? themeResId : themeOverlayResId;

        if (targetTheme != 0) {
            context2 = overlayContextWrapper;
            // Passing true as the force flag lets these values replace ones the overlay already
            // set.
            context2.getTheme().applyStyle(targetTheme, true);
        }
        else {
            context2 = overlayContextWrapper;
        }

        return context2;
    }
}
