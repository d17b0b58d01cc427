/*
 * Holds the counter settings dialog's inflated views: eight colour swatches, five switches, the
 * click-sound block, and the save and close controls. Fields are final and set once in the
 * constructor.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the counter settings dialog (layout dialog_counter_settings, 0x7f0c0039), built by
 * ThemeSettingsDialog. The switches come in the dialog's lookup order: the two target switches, the
 * click-sound switch, then the last two.
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    // The click-sound block, which the click-sound switch dims.
    public final ConstraintLayout rootLayout;
    public final ImageView close;
    /**
     * These eight swatches are the views MapCollector clears, one highlight each, before a colour
     * is selected.
     */
    public final ImageView blue;
    public final ImageView brown;
    public final ImageView cyan;
    public final ImageView green;
    public final ImageView pink;
    public final ImageView purple;
    public final ImageView red;
    public final ImageView yellow;
    public final ImageView control;
    public final LinearLayout soundRow;
    /**
     * The names carry only position, so which switch is which rests on the constructor argument
     * order.
     */
    public final Switch firstSwitch;
    public final Switch secondSwitch;
    public final Switch thirdSwitch;
    public final Switch fourthSwitch;
    public final Switch fifthSwitch;
    public final TextView soundLabel;

    /**
     * Twenty arguments, many of one type: ten ImageViews in a row (close, eight swatches, control)
     * and five Switches in a row, so a swapped pair still compiles but wires the wrong view.
     * rootLayout, a second ConstraintLayout, follows saveButton and must not be confused with
     * root.
     */
    public SettingsBinding(ConstraintLayout root, MaterialButton saveButton, ConstraintLayout rootLayout, ImageView close,
            ImageView blue, ImageView brown, ImageView cyan, ImageView green, ImageView pink, ImageView purple,
            ImageView red, ImageView yellow, ImageView control, LinearLayout soundRow, Switch firstSwitch,
            Switch secondSwitch, Switch thirdSwitch, Switch fourthSwitch, Switch fifthSwitch, TextView soundLabel) {
        this.root = root;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.close = close;
        this.blue = blue;
        this.brown = brown;
        this.cyan = cyan;
        this.green = green;
        this.pink = pink;
        this.purple = purple;
        this.red = red;
        this.yellow = yellow;
        this.control = control;
        this.soundRow = soundRow;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.fifthSwitch = fifthSwitch;
        this.soundLabel = soundLabel;
    }
}
