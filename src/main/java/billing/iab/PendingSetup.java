/*
 * Pairs a BillingHelper with the setup listener waiting on it; pingBroadcastService stores one
 * weakly in the broadcast helper.
 */
package billing.iab;

public final class PendingSetup {
    public final BillingHelper helper;
    public final SetupFinishedListener listener;

    public PendingSetup(BillingHelper helper, SetupFinishedListener setupFinishedListener) {
        this.helper = helper;
        this.listener = setupFinishedListener;
    }
}
