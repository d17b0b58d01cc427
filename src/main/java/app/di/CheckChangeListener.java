/*
 * Updates the UI when a compound button's checked state changes. For a chip, it swaps both
 * background and text color between a checked and an unchecked resource pair. For a theme settings
 * dialog, it fades the binding's root layout and turns its sound row and control on or off.
 */
package app.di;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.bindings.SettingsBinding;
import app.dialog.ThemeSettingsDialog;
import runtime.NullChecks;

/**
 * kind selects the behavior, and target must have the type that kind expects: 0 needs a Chip,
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
                // buttonView is only null-checked here; the view that actually changes comes from
                // target.
                NullChecks.checkNotNullParameter("<unused var>", buttonView);
                Chip chip = (Chip)this.target;
                // Both states set both colors, so the chip's look depends only on the latest state
                // and not on any earlier toggles.
                if(isChecked) {
                    chip.setChipBackgroundColorResource(2131034917);
                    chip.setTextColor(chip.getContext().getColor(2131034177));
                    return;
                }

                chip.setChipBackgroundColorResource(2131034904);
                chip.setTextColor(chip.getContext().getColor(2131034148));
                return;
            }

            default: {
                NullChecks.checkNotNullParameter("<unused var>", buttonView);
                // Unchecked gives alpha 0.4 with soundRow and control disabled. Checking again
                // restores alpha 1 and re-enables both, so a toggle fully undoes itself.
                SettingsBinding binding = ((ThemeSettingsDialog)this.target).binding;
                ((ConstraintLayout)binding.rootLayout).setAlpha((isChecked ? 1f : 0.4f));
                ((LinearLayout)binding.soundRow).setEnabled(isChecked);
                binding.control.setEnabled(isChecked);
                return;
            }
        }
    }
}
