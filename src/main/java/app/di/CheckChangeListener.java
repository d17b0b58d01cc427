package app.di;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.bindings.SettingsBinding;
import app.dialog.ThemeSettingsDialog;

/**
 * kind selects the behavior, and target must have the type that kind expects: 0 and 1 need a Chip,
 * and any other value needs a ThemeSettingsDialog. Otherwise the cast throws.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(this.kind) {
            case 0: {
                g3.h.e("<unused var>", buttonView);
                Chip chip = (Chip)this.target;
                // Checked and unchecked states swap both the background colour and the text
                // colour.
                if(isChecked) {
                    chip.setChipBackgroundColorResource(2131034917);
                    chip.setTextColor(chip.getContext().getColor(2131034177));
                    return;
                }

                chip.setChipBackgroundColorResource(2131034904);
                chip.setTextColor(chip.getContext().getColor(2131034148));
                return;
            }

            case 1: {
                Chip chip = (Chip)this.target;
                C1.h internalListener = chip.j;
                if(internalListener != null) {
                    C1.a_2 group = (C1.a_2)((A.b_2)internalListener).b;
                    // The group is refreshed only when adding or removing the chip reports a
                    // change.
                    if(isChecked ? group.a(chip) : group.e(chip, group.e)) {
                        group.d();
                    }
                }

                CompoundButton.OnCheckedChangeListener listener = chip.i;
                if(listener == null) {
                    return;
                }

                // The chip's own listener is called after the group has been updated.
                listener.onCheckedChanged(buttonView, isChecked);
                return;
            }

            default: {
                g3.h.e("<unused var>", buttonView);
                // Unchecking dims the root to 0.4 alpha and disables the options and the control.
                SettingsBinding binding = ((ThemeSettingsDialog)this.target).binding;
                ((ConstraintLayout)binding.rootLayout).setAlpha((isChecked ? 1f : 0.4f));
                ((LinearLayout)binding.optionsLayout).setEnabled(isChecked);
                binding.control.setEnabled(isChecked);
                return;
            }
        }
    }
}
