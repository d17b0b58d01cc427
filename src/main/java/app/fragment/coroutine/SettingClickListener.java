/*
 * Applies one settings change per tap on the settings screen, chosen by kind: navigate up, flip a
 * boolean, or write a fixed value into one field. Each change builds a new AppSettings from
 * fragment.setting with AppSettings.copy$default and passes it to applySettings. The new value
 * goes in one argument slot and placeholders fill the rest. The trailing int mask tells
 * copy$default which arguments to ignore in favour of the current values. Toggles read
 * fragment.setting at tap time, so they invert whatever value it holds then.
 */
package app.fragment.coroutine;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dortania.salawatcount.ui.fragment.SettingFragment;

import app.di.Alignment;
import settings.AppSettings;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * The kind is fixed at construction and picks one of 13 branches in onClick.
     */
    public final int kind;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds above 11 all fall through to the showSeparator toggle.
        switch (this.kind) {
            case 0:
                // Kind 0 changes no setting and only leaves the screen.
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            case 1:
                SettingFragment fragment = this.fragment;
                // isDarkMode takes the fragment's context. Its inverse goes in the fourth value
                // slot, with mask 16777151.
                AppSettings callback = fragment.setting;
                // Dark mode is flipped from isDarkMode, which reads the
                // stored field. In every call the changed argument and the trailing mask go
                // together and must be edited as a pair.
                fragment.applySettings(AppSettings.copy$default(callback, false, false, 0, !callback.isDarkMode(fragment.requireContext()), false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16777151));
                break;
            case 2:
                SettingFragment fragment2 = this.fragment;
                AppSettings callback2 = fragment2.setting;
                // Kind 2 inverts clickVibrationEnabled, passed as the seventh value.
                fragment2.applySettings(AppSettings.copy$default(callback2, false, false, 0, false, false, false, !callback2.clickVibrationEnabled, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16776703));
                break;
            case 3:
                SettingFragment fragment3 = this.fragment;
                AppSettings callback3 = fragment3.setting;
                // Kinds 3 to 5 each write a different fixed resource value into the same twelfth
                // value slot, all with mask 16760831. The three act as one choice, and the last
                // tap wins.
                fragment3.applySettings(AppSettings.copy$default(callback3, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 2131230723, false, false, null, null, false, 0, 0.0f, false, null, 16760831));
                break;
            case 4:
                SettingFragment fragment4 = this.fragment;
                AppSettings callback4 = fragment4.setting;
                fragment4.applySettings(AppSettings.copy$default(callback4, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 2131230720, false, false, null, null, false, 0, 0.0f, false, null, 16760831));
                break;
            case 5:
                SettingFragment fragment5 = this.fragment;
                AppSettings callback5 = fragment5.setting;
                fragment5.applySettings(AppSettings.copy$default(callback5, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 2131230725, false, false, null, null, false, 0, 0.0f, false, null, 16760831));
                break;
            case 6:
                SettingFragment fragment6 = this.fragment;
                AppSettings callback6 = fragment6.setting;
                // Kinds 6 to 8 do the same for the eleventh value slot and share mask 16769023, so
                // again only the last kind tapped takes effect.
                fragment6.applySettings(AppSettings.copy$default(callback6, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 2131230724, 0, false, false, null, null, false, 0, 0.0f, false, null, 16769023));
                break;
            case 7:
                SettingFragment fragment7 = this.fragment;
                AppSettings callback7 = fragment7.setting;
                fragment7.applySettings(AppSettings.copy$default(callback7, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 2131230721, 0, false, false, null, null, false, 0, 0.0f, false, null, 16769023));
                break;
            case 8:
                SettingFragment fragment8 = this.fragment;
                AppSettings callback8 = fragment8.setting;
                fragment8.applySettings(AppSettings.copy$default(callback8, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 2131230726, 0, false, false, null, null, false, 0, 0.0f, false, null, 16769023));
                break;
            case 9:
                SettingFragment fragment9 = this.fragment;
                AppSettings callback9 = fragment9.setting;
                // Kinds 9 and 10 set the alignment slot to RIGHT or CENTER and share mask
                // 16515071. No branch here sets any other Alignment value.
                fragment9.applySettings(AppSettings.copy$default(callback9, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, Alignment.RIGHT, false, 0, 0.0f, false, null, 16515071));
                break;
            case 10:
                SettingFragment fragment10 = this.fragment;
                AppSettings callback10 = fragment10.setting;
                fragment10.applySettings(AppSettings.copy$default(callback10, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, Alignment.CENTER, false, 0, 0.0f, false, null, 16515071));
                break;
            case 11:
                SettingFragment fragment11 = this.fragment;
                AppSettings callback11 = fragment11.setting;
                // Kind 11 inverts showSecondaryText, passed as the fifth value.
                fragment11.applySettings(AppSettings.copy$default(callback11, false, false, 0, false, !callback11.showSecondaryText, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16777087));
                break;
            default:
                SettingFragment fragment12 = this.fragment;
                // showSeparator goes in the sixth value slot, paired with mask 16776959.
                AppSettings callback12 = fragment12.setting;
                // showSeparator, showSecondaryText and clickVibrationEnabled are flipped from the stored value, so each
                // click inverts the last applied setting.
                fragment12.applySettings(AppSettings.copy$default(callback12, false, false, 0, false, false, !callback12.showSeparator, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16776959));
                break;
        }
    }
}
