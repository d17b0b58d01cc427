/*
 * Applies one sound choice from the picker popup. It stores the choice as the dialog's selected
 * sound, shows the choice's label on the sound row, plays the choice as a preview, and closes the
 * popup. Because selectedSound is updated, later replays and the popup's highlight both follow
 * this choice.
 */
package app.dialog;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.di.ColorSettings;

public final class StyleSelectListener implements View.OnClickListener {
    public final ThemeSettingsDialog owner;
    public final ColorSettings style;
    public final TextView label;
    public final PopupWindow popup;

    public StyleSelectListener(ThemeSettingsDialog dialog, ColorSettings colorSettings, TextView textView, PopupWindow popupWindow) {
        this.owner = dialog;
        this.style = colorSettings;
        this.label = textView;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        ThemeSettingsDialog settingsDialog = this.owner;
        ColorSettings colorSettings = this.style;
        settingsDialog.selectedSound = colorSettings;
        ((TextView) settingsDialog.binding.soundLabel).setText(this.label.getContext().getString(colorSettings.labelRes));
        settingsDialog.playSound(colorSettings);
        this.popup.dismiss();
    }
}
