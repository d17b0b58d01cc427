/*
 * Drives ReviewDialog over a plain AppCompatActivity in two forms. With a callback that counts
 * calls, it is the rate dialog: its rate button must reject a zero rating and report a missing
 * store app with a toast. With the context cast to Context and the callback cast to Function0,
 * which selects the other constructor, it has cancel and yes buttons, and only yes runs the
 * action.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivityTest;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rate dialog's error paths and the confirm dialog's buttons, built in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDialogTest {
    private AppCompatActivity activity;
    /**
     * Counts calls of the rate callback, so the tests can show that rating did not complete.
     */
    private final AtomicInteger rated = new AtomicInteger();

    @Before
    public void setUp() {
        // Clears queued snackbars first so a message left from another test cannot be read here.
        MainActivityTest.clearSnackbarQueue();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private ReviewDialog showRateDialog() {
        ReviewDialog dialog = new ReviewDialog(activity, () -> {
            rated.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        // Idling the main looper runs posted work so the dialog's views are ready before any
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String snackbarText(android.app.Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void noRatingShowsItsMessageAndKeepsTheDialog() {
        ReviewDialog dialog = showRateDialog();
        // The rating is still zero, so rate shows rate_choose_rating, keeps the dialog open and
        // does not call the callback.
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(activity.getString(R.string.rate_choose_rating), snackbarText(dialog));
        assertTrue(dialog.isShowing());
        assertEquals(0, rated.get());
    }

    @Test
    public void storeAppMissingEndsInTheCodesMessage() {
        // checkActivities(true) makes starting an activity with no handler throw, as on a device
        // without the store app. The dialog then shows store_not_found in a toast and closes.
        shadowOf(activity.getApplication()).checkActivities(true);
        ReviewDialog dialog = showRateDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5f);
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(activity.getString(R.string.store_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmRunsTheActionAndCancelOnlyCloses() {
        AtomicInteger deleted = new AtomicInteger();
        ReviewDialog dialog = new ReviewDialog((android.content.Context) activity, (kotlin.jvm.functions.Function0) () -> {
            deleted.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        // Cancel only dismisses, so the counter stays at zero.
        dialog.findViewById(R.id.tvCancelDelete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, deleted.get());

        // A new dialog is needed for the yes button because the first one was dismissed.
        dialog = new ReviewDialog((android.content.Context) activity, (kotlin.jvm.functions.Function0) () -> {
            deleted.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        dialog.findViewById(R.id.tvYesDelete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, deleted.get());
    }
}
