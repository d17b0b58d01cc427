package app.di;

import com.dortania.salawatcount.R;

import java.util.Arrays;
import java.util.List;

/**
 * The click sounds of the counter: the raw sound each plays and the name the settings dialog shows.
 */
public enum SalawatSound {
    CLASSIC(R.raw.click_classic, R.string.sound_classic),
    WOOD_TASBIH(R.raw.click_wood_tasbih, R.string.sound_wood_tasbih),
    BAMBOO(R.raw.click_bamboo, R.string.sound_bamboo),
    POP(R.raw.click_pop, R.string.sound_pop),
    THUD(R.raw.click_thud, R.string.sound_thud),
    IOS_CLICK(R.raw.click_ios_click, R.string.sound_ios_click),
    MATERIAL_TAP(R.raw.click_material_tap, R.string.sound_material_tap),
    ONEUI_TAP(R.raw.click_oneui_tap, R.string.sound_oneui_tap);

    public static final List<SalawatSound> entries = Arrays.asList(values());

    public final int resId;
    public final int nameResId;

    SalawatSound(int resId, int nameResId) {
        this.resId = resId;
        this.nameResId = nameResId;
    }
}
