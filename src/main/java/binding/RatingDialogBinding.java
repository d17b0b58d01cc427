/*
 * Holds the rate dialog's views in final fields that the constructor sets once, so callers reach
 * the star bar, the feedback field and its layout, the close icon, the label and the button
 * without looking them up again.
 */
package binding;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the rate dialog (layout 0x7f0c0035).
 */
public final class RatingDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final TextInputEditText feedbackInput;
    public final ImageView close;
    public final RatingBar ratingBar;
    public final TextInputLayout feedbackLayout;
    public final TextView commentLabel;

    /**
     * Each argument is stored as given, with no null checks. Four of the seven views have
     * different types, but nothing stops a caller from passing views of a matching type in the
     * wrong places.
     */
    public RatingDialogBinding(ConstraintLayout root, MaterialButton button, TextInputEditText feedbackInput,
            ImageView close, RatingBar ratingBar, TextInputLayout feedbackLayout, TextView commentLabel) {
        this.root = root;
        this.button = button;
        this.feedbackInput = feedbackInput;
        this.close = close;
        this.ratingBar = ratingBar;
        this.feedbackLayout = feedbackLayout;
        this.commentLabel = commentLabel;
    }
}
