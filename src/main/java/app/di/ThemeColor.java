package app.di;

import com.dortania.salawatcount.R;

/**
 * The counter screen's background colours, one per swatch of the settings dialog.
 */
public enum ThemeColor {
    BLUE(R.drawable.bg_counter_blue),
    RED(R.drawable.bg_counter_red),
    PINK(R.drawable.bg_counter_pink),
    GREEN(R.drawable.bg_counter_green),
    PURPLE(R.drawable.bg_counter_purple),
    YELLOW(R.drawable.bg_counter_yellow),
    CYAN(R.drawable.bg_counter_cyan),
    BROWN(R.drawable.bg_counter_brown);

    public final int backgroundRes;

    ThemeColor(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
