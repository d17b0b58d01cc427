package app.purchase;

import app.dialog.DonateDialog;

import billing.iab.SetupFinishedListener;

import result.BillingResult;

/**
 * The donate dialog's billing setup: payment is ready once setup succeeded (code 0).
 */
public final class BillingCallback implements SetupFinishedListener {
    public final DonateDialog dialog;

    public BillingCallback(DonateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        this.dialog.billingReady = result.responseCode == 0;
    }
}
