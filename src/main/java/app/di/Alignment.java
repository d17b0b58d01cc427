package app.di;

import android.view.Gravity;

/**
 * Text alignment of the readers (reading settings). Ordinal 0 is the first alignment radio button
 * of the settings screen, ordinal 1 the second.
 */
public enum Alignment {
    RIGHT,
    CENTER;

    public final int gravity() {
        return this == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
    }
}
