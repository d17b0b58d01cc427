/*
 * Dialog subclass that adds no behavior of its own.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public final class BasicDialog extends Dialog {
    public BasicDialog(Context context) {
        super(context);
    }
}
