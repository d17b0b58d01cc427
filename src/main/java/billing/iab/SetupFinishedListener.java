/*
 * Receives the BillingResult once billing setup ends, whether it succeeded or failed.
 */
package billing.iab;

import result.BillingResult;

public interface SetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
