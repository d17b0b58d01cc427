package clicks;

import android.app.Dialog;
import android.view.View;

/**
 * The close icon of a dialog (kind 6: the rate dialog, kind 7: the feedback form): cancels it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public IndexedClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
