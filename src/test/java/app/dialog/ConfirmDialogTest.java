/*
 * Shows ConfirmDialog three times over one plain activity and clicks a different button each time.
 * The app page button starts a view intent to the store link plus the package name and dismisses
 * the dialog. The close icon only dismisses it. The exit button finishes the activity.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dortania.salawatcount.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit dialog's three buttons, built in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A bare AppCompatActivity is enough, since the dialog only needs a context that can start
        // activities and be finished.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void exitDialogClosesFinishesOrOpensTheAppPage() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btnOpenAppPage).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.store_app_link) + activity.getPackageName(), started.getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A new dialog is needed each time because the previous one was dismissed by its button.
        dialog = new ConfirmDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = new ConfirmDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btnExit).performClick();
        // Only exit sets isFinishing; the earlier checks show the other two buttons leave the
        // activity running.
        assertTrue(activity.isFinishing());
    }
}
