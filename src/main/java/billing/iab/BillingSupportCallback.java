/*
 * Turns the response code of a billing support check into a setup result for the listener. Code 0
 * becomes "Setup successful.", and any other code is passed on with an error message.
 */
package billing.iab;

import result.BillingResult;

public final class BillingSupportCallback {
    public final SetupFinishedListener listener;

    public BillingSupportCallback(SetupFinishedListener listener) {
        this.listener = listener;
    }

    public final void onBillingSupportChecked(int responseCode) {
        SetupFinishedListener listener = this.listener;

        // With a null listener the check result is dropped.
        if (listener == null) {
            return;
        }
        
        if (responseCode != 0) {
            listener.onSetupFinished(new BillingResult(responseCode, "Error checking for billing v3 support."));
        } 
        else {
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
        }
    }
}
