/*
 * Builds a dialog from an inflated layout after checking that five required children exist, then
 * wires the close icon, the finish button and the other button to MenuClickListener actions 0, 1
 * and 2. Those actions cancel, dismiss and finish the activity, or open the app page and cancel.
 * The activity passed in is kept so those listeners can act on it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import runtime.NullChecks;

import util.Helpers;

import app.coroutines.CommonUtilsKt;

public final class ConfirmDialog extends Dialog {
    public Activity activity;

    public ConfirmDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = getLayoutInflater().inflate(2131492919, null, false);
        // missingId moves forward before each lookup, so at the throw it holds the id of the first
        // absent view; if the close image is missing it is still 2131296598.
        int missingId = 2131296380;
        MaterialButton finishButton = (MaterialButton) Helpers.findChildViewById(view, 2131296380);
        if (finishButton != null) {
            missingId = 2131296383;
            MaterialButton otherButton = (MaterialButton) Helpers.findChildViewById(view, 2131296383);
            if (otherButton != null) {
                missingId = 2131296598;
                ImageView closeView = (ImageView) Helpers.findChildViewById(view, 2131296598);
                if (closeView != null) {
                    missingId = 2131297005;
                    // This text view and the next view are only checked for presence and are not
                    // kept.
                    if ((TextView) Helpers.findChildViewById(view, 2131297005) != null) {
                        missingId = 2131297079;
                        if (Helpers.findChildViewById(view, 2131297079) != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            setContentView((ConstraintLayout) view);
                            Window window = getWindow();
                            Context context = getContext();
                            NullChecks.checkValue("getContext(...)", context);
                            CommonUtilsKt.setupDialogWindow(window, context);
                            closeView.setOnClickListener(new MenuClickListener(this, 0));
                            finishButton.setOnClickListener(new MenuClickListener(this, 1));
                            otherButton.setOnClickListener(new MenuClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets no content and leaves activity null; only the Activity constructor inflates and wires
     * the layout.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }
}
