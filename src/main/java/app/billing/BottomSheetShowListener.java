/*
 * Show listener for bottom sheet dialogs that, once the dialog is visible, finds the sheet's view
 * and expands it, with mode choosing between two setups. Mode 0 treats the stored object as a
 * DialogActivity, puts that activity's margin dimension on both sides of the sheet and expands it.
 * Any other mode treats the stored object as the BottomSheetDialog itself, expands it and sets
 * skip-collapsed.
 */
package app.billing;

import runtime.NullChecks;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.myket.billingclient.util.DialogActivity;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * A DialogActivity for mode 0, a BottomSheetDialog for any other mode; a mismatch fails with
     * ClassCastException in onShow.
     */
    public final Object dialog;

    public BottomSheetShowListener(int i, Object obj) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                DialogActivity dialogActivity = (DialogActivity) this.dialog;
                int i = DialogActivity.b;
                dialogActivity.getClass();
                // Mode 0 takes the dialog from the callback argument rather than the stored
                // object, so this listener must be attached to a BottomSheetDialog.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogInterface;
                View sheetView = sheetDialog.findViewById(2131296472);
                if (sheetView != null) {
                    // Horizontal margins around the sheet, then open it expanded
                    int dimensionPixelOffset = dialogActivity.getResources().getDimensionPixelOffset(2131100490);
                    ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) sheetView.getLayoutParams();
                    layoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
                    sheetView.setLayoutParams(layoutParams);
                    BottomSheetBehavior.from(sheetView).setState(3);
                }
                return;
            default:
                BottomSheetDialog sheetDialog2 = (BottomSheetDialog) this.dialog;
                View sheetView2 = sheetDialog2.findViewById(2131296472);
                if (sheetView2 != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView2);
                    NullChecks.checkExpressionNotNull("from(...)", behavior);
                    behavior.setState(3);
                    // With skip-collapsed set, dragging the expanded sheet down hides it instead
                    // of stopping at the collapsed height.
                    behavior.setSkipCollapsed(true);
                }
                return;
        }
    }
}
