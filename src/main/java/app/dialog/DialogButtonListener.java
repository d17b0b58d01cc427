/*
 * Click handler for ReviewDialog buttons: action 0 runs the dialog's callback and then cancels the
 * dialog, while any other action only cancels it.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final ReviewDialog dialog;

    public DialogButtonListener(ReviewDialog reviewDialog, int i) {
        this.action = i;
        this.dialog = reviewDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ReviewDialog reviewDialog = this.dialog;
                ((Function0) reviewDialog.callback).invoke();
                reviewDialog.cancel();
                return;
            default:
                this.dialog.cancel();
                return;
        }
    }
}
