package app.di;

import com.dortania.salawatcount.R;

/** Background colour of the counter screen and the floating counter, picked in the counter's settings dialog. */
public enum ThemeColor {
    BLUE(R.color.theme_blue),
    RED(R.color.theme_red),
    PINK(R.color.theme_pink),
    GREEN(R.color.theme_green),
    PURPLE(R.color.theme_purple),
    YELLOW(R.color.theme_yellow),
    CYAN(R.color.theme_cyan),
    BROWN(R.color.theme_brown);

    public final int backgroundRes;

    ThemeColor(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
