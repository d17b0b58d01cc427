package app.dialog;

import android.view.View;

import app.coroutines.ViewUtils;

/**
 * Action 0 closes the dialog. Action 1 dismisses the dialog and finishes the activity.
 * Any other value opens the app page and then cancels.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public MenuClickListener(ConfirmDialog confirmDialog, int i) {
        this.action = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.dismiss();
                this.dialog.activity.finish();
                return;
            default:
                ConfirmDialog confirmDialog = this.dialog;
                ViewUtils.openAppPage(confirmDialog.activity);
                confirmDialog.cancel();
                return;
        }
    }
}
