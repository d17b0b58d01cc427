/*
 * Dialog that holds one callback and is built from one of four layouts, depending on the
 * constructor. Each constructor inflates its layout and checks the required children one at a
 * time. If a child is missing it throws NullPointerException naming that child. Only when every
 * child is present does it set the content, set up the window through setupDialogWindow and attach
 * click listeners. Those listeners read the shared callback field, and the Activity constructor
 * also wires a RatingChangeListener so the form follows the rating.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.MultiActionClickListener;

import binding.RatingDialogBinding;

import clicks.IndexedClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function0;

import util.Helpers;

import app.fragment.coroutine.MentionAction;

import app.coroutines.CommonUtilsKt;

public final class ReviewDialog extends Dialog {
    public final Function0 callback;

    /**
     * Two-choice layout: confirm runs the callback and then cancels, cancel only cancels, both
     * through DialogButtonListener.
     */
    public ReviewDialog(Context context, Function0 action) {
        super(context);
        this.callback = action;
        View view = getLayoutInflater().inflate(2131492918, null, false);
        // Each required child is checked in turn; the last checked id names the missing one
        int missingId = 2131296609;
        // The two images and the text at 2131296998 are only checked for presence; only the cancel
        // and confirm text views are kept.
        if ((ImageView) Helpers.findChildViewById(view, 2131296609) != null) {
            missingId = 2131296642;
            if ((ImageView) Helpers.findChildViewById(view, 2131296642) != null) {
                missingId = 2131296998;
                if ((TextView) Helpers.findChildViewById(view, 2131296998) != null) {
                    missingId = 2131297018;
                    TextView cancelView = (TextView) Helpers.findChildViewById(view, 2131297018);
                    if (cancelView != null) {
                        missingId = 2131297070;
                        TextView confirmView = (TextView) Helpers.findChildViewById(view, 2131297070);
                        if (confirmView != null) {
                            // The root of this layout must be a MaterialCardView, or the cast
                            // throws ClassCastException.
                            setContentView((MaterialCardView) view);
                            // The window is set up after the content is set, using the
                            // constructor's context.
                            CommonUtilsKt.setupDialogWindow(getWindow(), context);
                            // Index 0 runs the callback before cancelling, and index 1 only
                            // cancels.
                            confirmView.setOnClickListener(new DialogButtonListener(this, 0));
                            cancelView.setOnClickListener(new DialogButtonListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId still holds that lookup's id, which
        // getResourceName turns into a readable name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same check-then-throw pattern for a different layout whose root must be a ConstraintLayout.
     * Here the close icon and the action button get DismissClickListener indices 0 and 1.
     */
    public ReviewDialog(Context context, MentionAction action, boolean z) {
        super(context);
        // Storing a MentionAction in this Function0 field compiles only because MentionAction is a
        // Function0, so DialogButtonListener-style invocation applies to it.
        this.callback = action;
        View view = getLayoutInflater().inflate(2131492922, null, false);
        int missingId = 2131296381;
        MaterialButton actionButton = (MaterialButton) Helpers.findChildViewById(view, 2131296381);
        if (actionButton != null) {
            missingId = 2131296598;
            ImageView closeView = (ImageView) Helpers.findChildViewById(view, 2131296598);
            if (closeView != null) {
                missingId = 2131296999;
                if ((TextView) Helpers.findChildViewById(view, 2131296999) != null) {
                    missingId = 2131297064;
                    // This text view and the view at 2131297091 are only checked and are not kept.
                    if ((TextView) Helpers.findChildViewById(view, 2131297064) != null) {
                        missingId = 2131297091;
                        if (Helpers.findChildViewById(view, 2131297091) != null) {
                            // Unlike the first and third constructors, this layout's root must be
                            // a ConstraintLayout.
                            setContentView((ConstraintLayout) view);
                            CommonUtilsKt.setupDialogWindow(getWindow(), context);
                            closeView.setOnClickListener(new DismissClickListener(this, 0));
                            actionButton.setOnClickListener(new DismissClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same as the first constructor, but uses another layout and two different text ids. Confirm
     * and cancel get ConfirmClickListener indices 0 and 1.
     */
    public ReviewDialog(Context context, MentionAction action) {
        super(context);
        this.callback = action;
        View view = getLayoutInflater().inflate(2131492924, null, false);
        int missingId = 2131296609;
        if ((ImageView) Helpers.findChildViewById(view, 2131296609) != null) {
            missingId = 2131296642;
            if ((ImageView) Helpers.findChildViewById(view, 2131296642) != null) {
                missingId = 2131296998;
                if ((TextView) Helpers.findChildViewById(view, 2131296998) != null) {
                    // Only the cancel and confirm ids differ from the first constructor; the two
                    // images and the text at 2131296998 are the same checks.
                    missingId = 2131297019;
                    TextView cancelView = (TextView) Helpers.findChildViewById(view, 2131297019);
                    if (cancelView != null) {
                        missingId = 2131297071;
                        TextView confirmView = (TextView) Helpers.findChildViewById(view, 2131297071);
                        if (confirmView != null) {
                            // The root must be a MaterialCardView, as in the first constructor.
                            setContentView((MaterialCardView) view);
                            CommonUtilsKt.setupDialogWindow(getWindow(), context);
                            confirmView.setOnClickListener(new ConfirmClickListener(this, 0));
                            cancelView.setOnClickListener(new ConfirmClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Rating form: ten children are checked in order before anything is wired, so the throw always
     * names the earliest missing one in that order.
     */
    public ReviewDialog(Activity activity, Function0 action) {
        super(activity);
        this.callback = action;
        View view = getLayoutInflater().inflate(2131492917, null, false);
        int missingId = 2131296377;
        MaterialButton button = (MaterialButton) Helpers.findChildViewById(view, 2131296377);
        if (button != null) {
            missingId = 2131296419;
            if ((LinearLayout) Helpers.findChildViewById(view, 2131296419) != null) {
                missingId = 2131296510;
                TextInputEditText text = (TextInputEditText) Helpers.findChildViewById(view, 2131296510);
                if (text != null) {
                    missingId = 2131296598;
                    ImageView closeView = (ImageView) Helpers.findChildViewById(view, 2131296598);
                    if (closeView != null) {
                        missingId = 2131296813;
                        // If this bar is missing, missingId is 2131296813 at the throw, even
                        // though later views were never looked up.
                        RatingBar bar = (RatingBar) Helpers.findChildViewById(view, 2131296813);
                        if (bar != null) {
                            missingId = 2131296955;
                            TextInputLayout layout = (TextInputLayout) Helpers.findChildViewById(view, 2131296955);
                            if (layout != null) {
                                missingId = 2131296990;
                                if ((TextView) Helpers.findChildViewById(view, 2131296990) != null) {
                                    missingId = 2131296991;
                                    TextView commentLabel = (TextView) Helpers.findChildViewById(view, 2131296991);
                                    if (commentLabel != null) {
                                        missingId = 2131297041;
                                        if ((TextView) Helpers.findChildViewById(view, 2131297041) != null) {
                                            missingId = 2131297091;
                                            if (Helpers.findChildViewById(view, 2131297091) != null) {
                                                // The binding gathers the views the listeners need:
                                                // root, button, text input, close image, rating bar,
                                                // input layout and comment label.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                RatingDialogBinding binding = new RatingDialogBinding(root, button, text,
                                                        closeView, bar, layout, commentLabel);
                                                setContentView(root);
                                                // The window is set up with the activity as its
                                                // context.
                                                CommonUtilsKt.setupDialogWindow(getWindow(), activity);
                                                // The form keeps the state its layout defines until
                                                // the rating first changes, because the listener
                                                // only runs on changes.
                                                bar.setOnRatingBarChangeListener(new RatingChangeListener(binding, this));
                                                closeView.setOnClickListener(new IndexedClickListener(6, this));
                                                button.setOnClickListener(new MultiActionClickListener(binding, 1, this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the other constructors, reached only when one of the ten lookups
        // returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
