/*
 * Reshapes the rating dialog's form whenever the rating changes, in three bands. A rating of 0
 * hides the comment label and the feedback field and dims the button. A rating below 4 shows both
 * and switches the button and label texts. A rating of 4 or more shows the label, hides the
 * feedback field, and uses the same button text as the zero band.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.RatingBar;
import android.widget.TextView;

import binding.RatingDialogBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import runtime.NullChecks;

import app.coroutines.ViewUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialogBinding binding;
    public final ReviewDialog dialog;

    public RatingChangeListener(RatingDialogBinding ratingDialogBinding, ReviewDialog reviewDialog) {
        this.binding = ratingDialogBinding;
        this.dialog = reviewDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialogBinding ratingDialogBinding = this.binding;
        Dialog reviewDialog = this.dialog;
        // Exact zero is the cleared state; any positive rating, however small, takes the paths
        // below.
        if (rating == 0.0f) {
            TextView tvCommentMarket = (TextView) ratingDialogBinding.commentLabel;
            NullChecks.checkValue("tvCommentMarket", tvCommentMarket);
            ViewUtils.setVisible(tvCommentMarket, false);
            TextInputLayout tilFeedback = (TextInputLayout) ratingDialogBinding.feedbackLayout;
            NullChecks.checkValue("tilFeedback", tilFeedback);
            ViewUtils.setVisible(tilFeedback, false);
            String string = reviewDialog.getContext().getString(2131951684);
            MaterialButton actionButton = (MaterialButton) ratingDialogBinding.button;
            actionButton.setText(string);
            // Alpha only dims the button; its enabled state is not changed here.
            actionButton.setAlpha(0.4f);
            return;
        }
        TextView tvCommentMarket = (TextView) ratingDialogBinding.commentLabel;
        NullChecks.checkValue("tvCommentMarket", tvCommentMarket);
        ViewUtils.setVisible(tvCommentMarket, true);
        MaterialButton actionButton = (MaterialButton) ratingDialogBinding.button;
        // Every non-zero rating restores full opacity, undoing the dimming from the zero band.
        actionButton.setAlpha(1.0f);
        TextInputLayout tilFeedback = (TextInputLayout) ratingDialogBinding.feedbackLayout;
        // This is the same commentLabel view as tvCommentMarket, so the label made visible above
        // is the one whose text changes.
        TextView tvFeedBack = (TextView) ratingDialogBinding.commentLabel;
        // The test is strict: 3.5 falls in the low band and shows the feedback field, while 4.0
        // takes the high band below.
        if (rating < 4.0f) {
            actionButton.setText(reviewDialog.getContext().getString(2131951966));
            tvFeedBack.setText(reviewDialog.getContext().getString(2131951928));
            NullChecks.checkValue("tilFeedback", tilFeedback);
            ViewUtils.setVisible(tilFeedback, true);
            return;
        }
        actionButton.setText(reviewDialog.getContext().getString(2131951684));
        tvFeedBack.setText(reviewDialog.getContext().getString(2131951927));
        NullChecks.checkValue("tilFeedback", tilFeedback);
        ViewUtils.setVisible(tilFeedback, false);
    }
}
