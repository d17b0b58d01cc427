/*
 * Click handler for a ReviewDialog that reverses ConfirmClickListener's cases: id 0 only cancels,
 * and any other id runs the dialog's callback and then cancels.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int id;
    public final ReviewDialog dialog;

    public DismissClickListener(ReviewDialog reviewDialog, int i) {
        super();
        this.id = i;
        this.dialog = reviewDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                this.dialog.cancel();
                return;
            default:
                this.dialog.callback.invoke();
                this.dialog.cancel();
        }
    }
}
