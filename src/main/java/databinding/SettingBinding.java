/*
 * Holds the views of the reading settings screen in public final fields, so a caller reaches each
 * control directly instead of looking it up by id. The constructor only stores what it is given
 * and getRoot hands back the root, so passing the views in the right order is all a caller has to
 * get right.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

/**
 * View binding of the reading settings (layout 0x7f0c0046). Switches: 1 dark mode, 2 vibration,
 * 3 and 4 the two display toggles. Radios 1-3 the first font, 5-7 the second font, 8 and 4 the
 * alignments. Sliders: 1 text size, 4 second text size, 3 line spacing, 2 scroll speed.
 */
public final class SettingBinding {
    public final ConstraintLayout root;
    public final ImageView backIcon;
    public final ImageView ivSeparator;
    /**
     * The radio and slider numbers do not follow the groups, so a control's number alone does not
     * tell whether it belongs to a font, an alignment or a size.
     */
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioButton radioButton6;
    public final RadioButton radioButton7;
    public final RadioButton radioButton8;
    public final Slider slider1;
    public final Slider slider2;
    public final Slider slider3;
    public final Slider slider4;
    public final Switch switch1;
    public final Switch switch2;
    public final Switch switch3;
    public final Switch switch4;
    public final TextView primaryPreview;
    public final TextView secondaryPreview;

    /**
     * Each argument goes unchanged into the field of the same name. Many parameters share a type,
     * so swapping two RadioButtons, Sliders or Switches still compiles but connects the wrong
     * control.
     */
    public SettingBinding(ConstraintLayout root, ImageView backIcon, ImageView ivSeparator, RadioButton radioButton1,
            RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5,
            RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, Slider slider1, Slider slider2,
            Slider slider3, Slider slider4, Switch switch1, Switch switch2, Switch switch3, Switch switch4,
            TextView primaryPreview, TextView secondaryPreview) {
        this.root = root;
        this.backIcon = backIcon;
        this.ivSeparator = ivSeparator;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.slider1 = slider1;
        this.slider2 = slider2;
        this.slider3 = slider3;
        this.slider4 = slider4;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.primaryPreview = primaryPreview;
        this.secondaryPreview = secondaryPreview;
    }

    /**
     * Returns the same root object the constructor received.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
