package app.graphics;

import androidx.core.graphics.ColorUtils;

/**
 * androidx ColorUtils as CommonUtilsKt calls it, with the per-thread XYZ buffer it keeps.
 */
public final class ColorUtilsKt {
    private ColorUtilsKt() {
    }

    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
