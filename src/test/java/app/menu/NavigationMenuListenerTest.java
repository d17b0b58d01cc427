/*
 * Starts MainActivity for each test and drives its drawer through tap, which opens the drawer on
 * the right, performs the menu item, settles posted work and returns the newest dialog. Each test
 * then checks what the item produced: intents recorded by the activity's shadow, a navigation
 * destination, a dialog of the expected class, a toast, or a snackbar read from a window. Several
 * dialogs are then driven through their buttons, checking outcomes such as the rated setting or
 * the activity finishing.
 */
package app.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dortania.salawatcount.ui.MainActivityTest.settle;
import static com.dortania.salawatcount.ui.MainActivityTest.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.RatingBar;
import android.widget.TextView;

import app.dialog.BasicDialog;
import app.dialog.ConfirmDialog;
import app.dialog.DonateDialog;
import app.dialog.ReviewDialog;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each drawer item, tapped in the running app. */
@RunWith(RobolectricTestRunner.class)
public class NavigationMenuListenerTest {

    /**
     * ShadowDialog returns the last dialog shown in the run, so callers check its class and
     * isShowing rather than trusting that this item opened it.
     */
    private static Dialog tap(MainActivity activity, int itemId) throws InterruptedException {
        activity.binding.drawerLayout.openDrawer(Gravity.RIGHT);
        activity.binding.navView.getMenu().performIdentifierAction(itemId, 0);
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Settles first so a snackbar posted by a click is attached; returns null when none is.
     */
    private static String snackbarText(android.view.View root) throws InterruptedException {
        settle();
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void shareOpensAChooserWithTheTextAndTheAppsLink() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.menu_share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must begin with the trimmed recommendation sentence and contain the store
        // link with the package name appended.
        assertTrue(text, text.startsWith(activity.getString(R.string.let_me_recommend_you_this_application).trim()));
        assertTrue(text, text.contains(activity.getString(R.string.recommendation) + activity.getPackageName()));
        // Choosing the item closes the drawer it was picked from.
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void settingsOpensTheSettingsScreen() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.menu_settings);
        // Settings navigates rather than opening a dialog, so the nav controller's current
        // destination is checked.
        assertEquals(R.id.settingFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void rateWithFourStarsOrMoreOpensTheStorePageAndIsRemembered() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_rate_app);
        assertTrue(dialog instanceof ReviewDialog && dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4f);
        dialog.findViewById(R.id.btnRate).performClick();
        settle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.store_comment_uri) + activity.getPackageName(), page.getDataString());
        assertFalse(dialog.isShowing());
        // rated becomes true on this path only; the feedback path leaves it false.
        assertTrue(activity.setting.rated);
    }

    @Test
    public void rateWithFewerStarsAsksForFeedbackInstead() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_rate_app);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2f);
        // A low rating shows the feedback field and relabels the rate button to send_feedback
        // before any click.
        assertTrue(dialog.findViewById(R.id.tilFeedback).isShown());
        assertEquals(activity.getString(R.string.send_feedback), ((TextView) dialog.findViewById(R.id.btnRate)).getText().toString());
        ((TextView) dialog.findViewById(R.id.etFeedback)).setText("bigger text please");
        dialog.findViewById(R.id.btnRate).performClick();
        settle();
        // Sending feedback starts no activity, closes the dialog and leaves rated unset.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertFalse(activity.setting.rated);
    }

    @Test
    public void feedbackFormWantsTextThenThanks() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_privacy_policy);
        // The privacy policy item opens a ConfirmDialog that holds the feedback form.
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_save).performClick();
        // An empty field puts feedback_empty on the layout as its error and keeps the dialog open.
        assertEquals(activity.getString(R.string.feedback_empty), String.valueOf(((TextInputLayout) dialog.findViewById(R.id.til_surah)).getError()));
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.et_surah)).setText("  the counter works well  ");
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.feedback_sent), snackbarText(activity.getWindow().getDecorView()));
    }

    @Test
    public void aboutShowsTheVersionAndMailsUs() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_info);
        assertTrue(dialog instanceof BasicDialog && dialog.isShowing());
        // The about dialog shows the version string, and OK starts a mail chooser and closes the
        // dialog.
        assertEquals("2.27.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
        dialog.findViewById(R.id.btnOK).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent uses a bare mailto: URI, with the support address in EXTRA_EMAIL and the
        // app name as subject.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{activity.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateCheckSaysThereIsNoNewerVersion() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.menu_check_for_updates);
        // The update check answers only with an update_latest toast and opens no dialog.
        assertEquals(activity.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksFirstThenFinishes() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_exit_mushaf);
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        // Exit asks first: the activity keeps running while the dialog shows and finishes only
        // when btnExit is clicked.
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void donateOpensTheDonateDialog() throws Exception {
        MainActivity activity = start();
        Dialog dialog = tap(activity, R.id.menu_donate);
        // The donate item opens a DonateDialog that is already showing once the tap settles.
        assertTrue(dialog instanceof DonateDialog && dialog.isShowing());
    }
}
