/*
 * Resumes a purchase once setup ends. On response code 0 it hands the SKU, activity and dialog to
 * the helper's current service. On any other code it logs the result and shows an error in the
 * donate dialog, hiding its progress bar. It keeps the arguments launchPurchaseFlow received so
 * the call can resume after setup finishes.
 */
package billing.iab;

import result.BillingResult;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.NullChecks;

import app.dialog.DialogTag;
import app.dialog.DonateDialog;

import app.coroutines.ViewUtils;

import app.logging.BillingConnection;

public final class PurchaseSetupListener implements SetupFinishedListener {
    public final Activity activity;
    public final DialogTag dialogHolder;
    public final BillingHelper helper;
    public final String sku;

    public PurchaseSetupListener(BillingHelper billingHelper, Activity activity, String str, DialogTag dialogTag) {
        this.helper = billingHelper;
        this.activity = activity;
        this.sku = str;
        this.dialogHolder = dialogTag;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        DonateDialog dialog;
        BillingHelper helper = this.helper;
        helper.getClass();
        // Only code 0 counts as success, so -1000 from an already set-up but unbound helper goes
        // to the error branch.
        boolean success = result.responseCode == 0;
        Activity activity = this.activity;
        DialogTag dialogHolder = this.dialogHolder;

        if (success) {
            // Uses helper.service as it stands now, which is the helper chosen by setup rather
            // than the one present when the purchase began.
            helper.service.launchPurchaseFlow(helper.context, activity, this.sku, dialogHolder);
        } 
        else {
            StringBuilder sb = new StringBuilder("launchPurchaseFlow: Finish setup with an error: ");
            sb.append(result);

            // The result text goes only to the log; the user sees the fixed string resource below.
            BillingConnection.logError(sb.toString());

            StringBuilder sb2 = new StringBuilder("launchPurchaseFlow: Finish setup with an error: ");
            sb2.append(result);

            String string = sb2.toString();
            int i = 3;
    
            if (string == null || string.trim().length() == 0) {
                BillingHelper.getResponseMessage(i);
            } 
            else {
                BillingHelper.getResponseMessage(i);
            }

            // This is the same error display as launchPurchaseFlow's missing-market branch: a
            // message over the dialog root and the progress bar hidden.
            dialog = dialogHolder.dialog;

            ConstraintLayout layoutRoot = (ConstraintLayout) dialog.binding.root;
            NullChecks.checkNotNullExpressionValue("getRoot(...)", layoutRoot);
            String string2 = dialog.context.getString(2131951919);
            NullChecks.checkNotNullExpressionValue("getString(...)", string2);
            ViewUtils.showMessage(layoutRoot, string2);
            
            ProgressBar pbLoading = (ProgressBar) dialog.binding.progressBar;
            ViewUtils.setVisible(pbLoading, false);
        }
    }
}
