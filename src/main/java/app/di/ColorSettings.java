package app.di;

import com.dortania.salawatcount.R;

/** Click sound of the counter, picked in the counter's settings dialog: its sound and its name. */
public enum ColorSettings {
    CLASSIC(R.raw.salawat, R.string.sound_classic),
    WOOD_TASBIH(R.raw.salawat, R.string.sound_wood),
    BAMBOO(R.raw.salawat, R.string.sound_bamboo),
    POP(R.raw.salawat, R.string.sound_pop),
    THUD(R.raw.salawat, R.string.sound_thud),
    IOS_CLICK(R.raw.salawat, R.string.sound_soft_click),
    MATERIAL_TAP(R.raw.salawat, R.string.sound_tap),
    ONEUI_TAP(R.raw.salawat, R.string.sound_light_tap);

    public final int resId;
    public final int nameResId;

    ColorSettings(int resId, int nameResId) {
        this.resId = resId;
        this.nameResId = nameResId;
    }
}
