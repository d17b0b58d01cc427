/*
 * Click handler for ThemeSettingsDialog's sound controls. Action 0 cancels the dialog, and action
 * 1 replays the selected sound. Any other action opens a popup of eight sound rows, each mapped to
 * a ColorSettings value. The current choice gets a different text color, and each row gets a
 * StyleSelectListener that applies that choice. The popup is anchored below the dialog's sound
 * row.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.dortania.salawatcount.R;

import java.util.Map;
import java.util.Set;

import app.di.ColorSettings;

public final class StylePickerClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeSettingsDialog dialog;

    public StylePickerClickListener(ThemeSettingsDialog themeSettingsDialog, int i) {
        this.action = i;
        this.dialog = themeSettingsDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                ThemeSettingsDialog currentDialog = this.dialog;
                currentDialog.playSound(currentDialog.selectedSound);
                return;
            default:
                ThemeSettingsDialog settingsDialog = this.dialog;
                View popupView = LayoutInflater.from(settingsDialog.getContext()).inflate(2131492899, null);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and true
                // makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                popupWindow.setElevation(16.0f);
                popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(new Pair[]{new Pair(Integer.valueOf((int) R.id.popup_classic), ColorSettings.CLASSIC), new Pair(Integer.valueOf((int) R.id.popup_wood), ColorSettings.WOOD_TASBIH), new Pair(Integer.valueOf((int) R.id.popup_bamboo), ColorSettings.BAMBOO), new Pair(Integer.valueOf((int) R.id.popup_pop), ColorSettings.POP), new Pair(Integer.valueOf((int) R.id.popup_thud), ColorSettings.THUD), new Pair(Integer.valueOf((int) R.id.popup_ios_click), ColorSettings.IOS_CLICK), new Pair(Integer.valueOf((int) R.id.popup_material), ColorSettings.MATERIAL_TAP), new Pair(Integer.valueOf((int) R.id.popup_oneui), ColorSettings.ONEUI_TAP)}).entrySet()) {
                    int intValue = ((Number) entry.getKey()).intValue();
                    ColorSettings colorSettings = (ColorSettings) entry.getValue();
                    TextView optionView = (TextView) popupView.findViewById(intValue);
                    // A row id not found in the inflated layout is skipped and gets no listener.
                    if (optionView != null) {
                        // Only the current choice is recolored; the other rows keep the text color
                        // from the layout.
                        if (colorSettings == settingsDialog.selectedSound) {
                            optionView.setTextColor(optionView.getContext().getColor(2131034177));
                        }
                        // Every row's listener shares this one popup, so any choice dismisses it.
                        optionView.setOnClickListener(new StyleSelectListener(settingsDialog, colorSettings, optionView, popupWindow));
                    }
                }
                // 8388611 is Gravity.START; the popup drops 8 pixels below the sound row with no
                // horizontal shift.
                popupWindow.showAsDropDown((LinearLayout) settingsDialog.binding.soundRow, 0, 8, 8388611);
                return;
        }
    }
}
