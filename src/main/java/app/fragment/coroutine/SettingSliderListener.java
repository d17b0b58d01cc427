/*
 * Writes slider moves on the settings screen into AppSettings, one slot per kind. Kinds 0 to 2
 * copy the float value into the eighth, ninth or tenth value slot of copy$default. Any other kind
 * casts the value to int and stores it in the eighteenth slot. The result goes to applySettings.
 */
package app.fragment.coroutine;

import com.google.android.material.slider.Slider;
import com.dortania.salawatcount.ui.fragment.SettingFragment;

import settings.AppSettings;

public final class SettingSliderListener implements Slider.OnChangeListener {
    /**
     * The kind is fixed at construction, and every value above 2 takes the default branch.
     */
    public final int kind;
    public final SettingFragment fragment;

    public SettingSliderListener(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final void onValueChange(Slider source, float value, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                Slider slider = (Slider) source;
                // Only changes made by the user are applied, so a value set from code produces no
                // settings write.
                if (fromUser) {
                    SettingFragment fragment = this.fragment;
                    AppSettings callback = fragment.setting;
                    fragment.applySettings(AppSettings.copy$default(callback, false, false, 0, false, false, false, false, value, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16776191));
                    return;
                }
                return;
            }
            case 1: {
                Slider slider = (Slider) source;
                if (fromUser) {
                    SettingFragment fragment2 = this.fragment;
                    AppSettings callback2 = fragment2.setting;
                    // Kind 1 fills the next float slot with its own mask; the value and the mask
                    // must change together.
                    fragment2.applySettings(AppSettings.copy$default(callback2, false, false, 0, false, false, false, false, 0.0f, value, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16775167));
                    return;
                }
                return;
            }
            case 2: {
                Slider slider = (Slider) source;
                if (fromUser) {
                    SettingFragment fragment3 = this.fragment;
                    AppSettings callback3 = fragment3.setting;
                    fragment3.applySettings(AppSettings.copy$default(callback3, false, false, 0, false, false, false, false, 0.0f, 0.0f, value, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16773119));
                    return;
                }
                return;
            }
            default: {
                Slider slider = (Slider) source;
                if (fromUser) {
                    SettingFragment fragment4 = this.fragment;
                    AppSettings callback4 = fragment4.setting;
                    // The cast truncates toward zero, so a slider at 3.7 stores 3.
                    fragment4.applySettings(AppSettings.copy$default(callback4, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, (int) value, 0.0f, false, null, 15728639));
                    return;
                }
                return;
            }
        }
    }
}
