package app.di;

import com.dortania.salawatcount.R;

/** Click sound of the counter, picked in the counter's settings dialog: its sound and its name. */
public enum ColorSettings {
    CLASSIC(R.raw.click_classic, R.string.sound_classic),
    WOOD_TASBIH(R.raw.click_wood_tasbih, R.string.sound_wood),
    BAMBOO(R.raw.click_bamboo, R.string.sound_bamboo),
    POP(R.raw.click_pop, R.string.sound_pop),
    THUD(R.raw.click_thud, R.string.sound_thud),
    IOS_CLICK(R.raw.click_ios_click, R.string.sound_soft_click),
    MATERIAL_TAP(R.raw.click_material_tap, R.string.sound_tap),
    ONEUI_TAP(R.raw.click_oneui_tap, R.string.sound_light_tap);

    public static final java.util.List<ColorSettings> entries = java.util.Arrays.asList(values());

    public final int resId;
    public final int nameResId;
    // The same values under the names the settings dialog's classes read them by.
    public final int soundResId;
    public final int labelRes;

    ColorSettings(int resId, int nameResId) {
        this.resId = resId;
        this.nameResId = nameResId;
        this.soundResId = resId;
        this.labelRes = nameResId;
    }
}
