/*
 * Click handler for a ReviewDialog: type 0 runs the dialog's callback and then cancels the dialog,
 * and any other type only cancels it.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final ReviewDialog dialog;

    public ConfirmClickListener(ReviewDialog reviewDialog, int type) {
        super();
        this.type = type;
        this.dialog = reviewDialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before cancel, so it sees the dialog still open.
        switch (this.type) {
            case 0:
                this.dialog.callback.invoke();
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
        }
    }
}
