package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DonateItemBinding;

import com.dortania.salawatcount.R;

import ir.myket.billingclient.util.DialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The donate dialog with the store app absent (its client is the stand-in in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class DonateDialogTest {
    private AppCompatActivity activity;
    private final List<String> purchasedNow = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private DonateDialog show(String... owned) {
        DonateDialog dialog = new DonateDialog(activity, new HashSet<>(Arrays.asList(owned)), sku -> {
            purchasedNow.add((String) sku);
            return Unit.INSTANCE;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String snackbarText(DonateDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void listsTheNineAmountsInOrder() {
        DonateDialog dialog = show();
        assertEquals(Arrays.asList("donate_50", "donate_100", "donate_200", "donate_300", "donate_500", "donate_700",
                "donate_1m", "donate_1.5m", "donate_2m"), new ArrayList<>(dialog.itemViews.keySet()));
        assertEquals(activity.getString(R.string.donate_title_1_5m), dialog.itemViews.get("donate_1.5m").titleView.getText().toString());
        assertEquals(activity.getString(R.string.donate_subtitle_large), dialog.itemViews.get("donate_2m").subtitleView.getText().toString());
        assertEquals(activity.getString(R.string.donate_subtitle_small), dialog.itemViews.get("donate_50").subtitleView.getText().toString());
    }

    @Test
    public void payWithNothingChosenDoesNothing() {
        DonateDialog dialog = show();
        View pay = dialog.binding.button;
        assertFalse(pay.isEnabled());
        pay.performClick();
        assertNull(snackbarText(dialog));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void choosingAnAmountMarksItAndEnablesPay() {
        DonateDialog dialog = show();
        dialog.itemViews.get("donate_200").root.performClick();
        assertEquals("donate_200", dialog.pendingSku);
        assertTrue(dialog.binding.button.isEnabled());
        assertTrue(dialog.itemViews.get("donate_200").root.isSelected());
        assertEquals(View.VISIBLE, dialog.itemViews.get("donate_200").checkIcon.getVisibility());
        assertFalse(dialog.itemViews.get("donate_50").root.isSelected());
    }

    @Test
    public void payingWithoutTheStoreAppEndsInTheNotAvailablePath() {
        DonateDialog dialog = show();
        dialog.itemViews.get("donate_500").root.performClick();
        dialog.binding.button.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("donate_500", started.getStringExtra("SKU"));
        assertEquals(activity.getString(R.string.billing_not_available), snackbarText(dialog));
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        assertEquals(Collections.emptyList(), purchasedNow);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void purchasedAmountShowsDimmedAndCannotBeChosen() {
        DonateDialog dialog = show("donate_1m");
        DonateItemBinding owned = dialog.itemViews.get("donate_1m");
        assertFalse(owned.root.isEnabled());
        assertEquals(0.7f, owned.root.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, owned.checkIcon.getVisibility());
        assertEquals(activity.getString(R.string.donate_purchased), owned.subtitleView.getText().toString());
        assertEquals(1.0f, dialog.itemViews.get("donate_2m").root.getAlpha(), 0.001f);

        owned.root.performClick();
        assertNull(dialog.pendingSku);
        assertFalse(dialog.binding.button.isEnabled());
    }

    @Test
    public void closingTheDialogReleasesBilling() {
        DonateDialog dialog = show();
        dialog.binding.close.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.dismissed);
        assertTrue(dialog.billingHelper.disposed);
        assertNull(dialog.billingHelper.context);
    }
}
