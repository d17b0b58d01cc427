/*
 * Opens DonateDialog from the drawer of a running MainActivity after seeding the purchased product
 * ids in the settings holder. The dialog keeps its rows in itemViews keyed by product id and the
 * current choice in pendingSku. It receives reported purchases through purchaseCallback. The tests
 * cover the ordered amounts, the pay button with and without a choice, a payment attempt that ends
 * in the not-available message, owned rows, saving a purchase, and releasing billing on close.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.bridge.CallbackHolder;
import app.databinding.DonateItemBinding;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.dortania.salawatcount.ui.MainActivityTest;

import ir.myket.billingclient.util.DialogActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The donate dialog from the drawer, with the store app absent (its client is the stand-in in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class DonateDialogTest {
    private MainActivity activity;

    /**
     * Starts a fresh MainActivity and saves the given ids before the dialog opens, so they read as
     * already purchased; with no arguments the saved set is empty.
     */
    private DonateDialog open(String... donated) throws InterruptedException {
        activity = MainActivityTest.start();
        CallbackHolder settings = activity.getSettingsViewModel().secondaryHolder;
        // savePurchasedIds is a suspend call; runBlocking waits until the write completes before
        // the menu item is tapped.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> settings.savePurchasedIds(new java.util.HashSet<>(Arrays.asList(donated)), cont));
        activity.binding.navView.getMenu().performIdentifierAction(R.id.menu_donate, 0);
        // settle runs posted work so the dialog is showing before ShadowDialog returns it.
        MainActivityTest.settle();
        return (DonateDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns null when no snackbar text view is in the tree, which is how the tests assert that
     * no message appeared.
     */
    private static String snackbarText(View root) throws InterruptedException {
        MainActivityTest.settle();
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void listsTheNineAmountsInOrder() throws Exception {
        DonateDialog dialog = open();
        // Comparing against a list requires keySet to iterate in exactly this order, so itemViews
        // keeps insertion order.
        assertEquals(Arrays.asList("donate_50", "donate_100", "donate_200", "donate_300", "donate_500", "donate_700",
                "donate_1m", "donate_1.5m", "donate_2m"), new ArrayList<>(dialog.itemViews.keySet()));
        // The 2m row gets the large subtitle and the 50 row the small one.
        assertEquals(activity.getString(R.string.donate_title_1_5m), dialog.itemViews.get("donate_1.5m").titleView.getText().toString());
        assertEquals(activity.getString(R.string.donate_subtitle_large), dialog.itemViews.get("donate_2m").subtitleView.getText().toString());
        assertEquals(activity.getString(R.string.donate_subtitle_small), dialog.itemViews.get("donate_50").subtitleView.getText().toString());
    }

    @Test
    public void payWithNothingChosenDoesNothing() throws Exception {
        DonateDialog dialog = open();
        View pay = dialog.binding.button;
        // The click is made even though the button is disabled; the checks show it posts no
        // snackbar, starts no activity and leaves the dialog open.
        assertFalse(pay.isEnabled());
        pay.performClick();
        assertNull(snackbarText(dialog.getWindow().getDecorView()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void choosingAnAmountMarksItAndEnablesPay() throws Exception {
        DonateDialog dialog = open();
        // Tapping a row sets pendingSku to its id, enables pay, and marks only that row as
        // selected with its check icon.
        dialog.itemViews.get("donate_200").root.performClick();
        assertEquals("donate_200", dialog.pendingSku);
        assertTrue(dialog.binding.button.isEnabled());
        assertTrue(dialog.itemViews.get("donate_200").root.isSelected());
        assertEquals(View.VISIBLE, dialog.itemViews.get("donate_200").checkIcon.getVisibility());
        assertFalse(dialog.itemViews.get("donate_50").root.isSelected());
    }

    @Test
    public void payingWithoutTheStoreAppEndsInTheNotAvailablePath() throws Exception {
        DonateDialog dialog = open();
        dialog.itemViews.get("donate_500").root.performClick();
        dialog.binding.button.performClick();

        // Paying starts the billing client's DialogActivity with the chosen id in the SKU extra.
        // The dialog then shows billing_not_available, hides the progress bar and stays open.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("donate_500", started.getStringExtra("SKU"));
        assertEquals(activity.getString(R.string.billing_not_available), snackbarText(dialog.getWindow().getDecorView()));
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRecordedDonationShowsDimmedAndCannotBeChosen() throws Exception {
        DonateDialog dialog = open("donate_1m");
        DonateItemBinding owned = dialog.itemViews.get("donate_1m");
        assertFalse(owned.root.isEnabled());
        // An owned row is disabled and drawn at 0.7 alpha with its check icon and the purchased
        // subtitle; unowned rows keep full alpha.
        assertEquals(0.7f, owned.root.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, owned.checkIcon.getVisibility());
        assertEquals(activity.getString(R.string.donate_purchased), owned.subtitleView.getText().toString());
        assertEquals(1.0f, dialog.itemViews.get("donate_2m").root.getAlpha(), 0.001f);

        // Clicking the owned row leaves pendingSku null and pay disabled.
        owned.root.performClick();
        assertNull(dialog.pendingSku);
        assertFalse(dialog.binding.button.isEnabled());
    }

    @Test
    public void aPurchaseIsSavedAndThanked() throws Exception {
        DonateDialog dialog = open("donate_50");
        // What the billing client calls once the store reports a verified purchase.
        dialog.purchaseCallback.invoke("donate_300");
        // The thanks snackbar is shown on the activity's window, not the dialog's.
        assertEquals(activity.getString(R.string.donate_thanks), snackbarText(activity.getWindow().getDecorView()));
        CallbackHolder settings = activity.getSettingsViewModel().secondaryHolder;
        // first reads the flow's current set once, showing that donate_300 was added to the seeded
        // donate_50 rather than replacing it.
        Set<?> saved = (Set<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(settings.purchasedIds(), cont));
        assertEquals(new java.util.HashSet<>(Arrays.asList("donate_50", "donate_300")), saved);
    }

    @Test
    public void closingTheDialogReleasesBilling() throws Exception {
        DonateDialog dialog = open();
        // Closing dismisses the dialog, disposes the billing helper and clears its context, so the
        // helper no longer holds the activity.
        dialog.binding.close.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.dismissed);
        assertTrue(dialog.billingHelper.disposed);
        assertNull(dialog.billingHelper.context);
    }
}
