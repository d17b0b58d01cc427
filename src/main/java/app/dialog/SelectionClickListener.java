/*
 * Click handler for one donate option, active only when its enabled flag is false. It stores its
 * key as the dialog's pending SKU, enables the continue button, and updates each item that is not
 * purchased: only the entry whose key equals the stored SKU is marked selected with its marker
 * shown, and the rest are cleared.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import runtime.NullChecks;

import app.databinding.DonateItemBinding;

import java.util.Map;

import app.coroutines.ViewUtils;

public final class SelectionClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final DonateDialog state;
    public final String selectedKey;

    public SelectionClickListener(boolean enabled, DonateDialog donateDialog, String key) {
        this.enabled = enabled;
        this.state = donateDialog;
        this.selectedKey = key;
    }

    @Override
    public final void onClick(View it) {
        if (!this.enabled) {
            String sku = this.selectedKey;
            DonateDialog donateDialog = this.state;
            // PaymentClickListener reads this value when continue is tapped, so the last option
            // tapped is the one bought.
            donateDialog.pendingSku = sku;
            ((MaterialButton) donateDialog.binding.button).setEnabled(true);
            for (Map.Entry entry : donateDialog.itemViews.entrySet()) {
                String key = (String) entry.getKey();
                DonateItemBinding donateItemBinding = (DonateItemBinding) entry.getValue();
                // Purchased items are skipped, so a selection never changes how they look.
                if (!donateDialog.purchasedIds.contains(key)) {
                    // Tapping the second of three unpurchased items selects it and shows its
                    // marker, and clears the selection and marker on the other two.
                    boolean selected = NullChecks.areEqual(key, sku);
                    donateItemBinding.container.setSelected(selected);
                    ViewUtils.setVisible(donateItemBinding.marker, selected);
                }
            }
        }
    }
}
