/*
 * Dismiss listener that finishes the DialogActivity it was built with, so closing the dialog also
 * closes the activity behind it.
 */
package app.billing;

import android.content.DialogInterface;

import ir.myket.billingclient.util.DialogActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final DialogActivity activity;

    public ActivityDismissListener(DialogActivity dialogActivity) {
        this.activity = dialogActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = DialogActivity.b;
        this.activity.finish();
    }
}
