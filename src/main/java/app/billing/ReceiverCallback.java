/*
 * Handles the store app's broadcast answers for one BroadcastBillingHelper and routes each to
 * whoever waits for it. An answer is taken only while the helper is live and its "secure" extra
 * equals the helper's key. The package prefix is then stripped, and the remaining suffix picks the
 * branch.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import billing.iab.BillingSupportCallback;
import billing.iab.PendingSetup;

import ir.myket.billingclient.util.ProxyBillingActivity;

/**
 * Registered with the store client's IABReceiver: handles the store app's answers to the broadcast
 * helper's requests (action = the store's package + request + ".iab").
 */
public final class ReceiverCallback {
    public final BroadcastBillingHelper helper;

    public ReceiverCallback(BroadcastBillingHelper helper) {
        this.helper = helper;
    }

    public void onNewBroadcastReceived(Intent intent) {
        BroadcastBillingHelper helper = this.helper;
        String action = intent.getAction();
        if (action == null || helper.disposed || !String.valueOf(helper.publicKey).equals(intent.getStringExtra("secure"))) {
            return;
        }
        // Removes every occurrence of the package, so "a.b.purchase.iab" becomes ".purchase.iab".
        action = action.replace(helper.packageName, "");
        if (action.equals(".ping.iab")) {
            // The store answered: setup goes on with the support check, as over the bound service.
            helper.serviceBound = true;
            // If this reference was never set or has been cleared, setup does not go on from here.
            PendingSetup setup = helper.pendingSetup != null ? helper.pendingSetup.get() : null;
            if (setup != null) {
                setup.helper.queryMarketService(setup.listener, true);
            }
        } else if (action.equals(".billingSupport.iab")) {
            BillingSupportCallback callback = helper.supportCallback != null ? helper.supportCallback.get() : null;
            if (callback != null) {
                callback.onBillingSupportChecked(helper.getResponseCode(intent.getExtras()));
            }
        } else if (action.equals(".purchase.iab")) {
            Bundle extras = intent.getExtras();
            int response = helper.getResponseCode(extras);
            Activity activity = helper.purchaseActivity != null ? helper.purchaseActivity.get() : null;
            // Any non-zero code goes to resultReceiver in the same failed-answer shape
            // ServiceBillingHelper uses, whether or not the activity still exists.
            if (response != 0) {
                Bundle result = new Bundle();
                result.putParcelable("purchase_result", new Intent().putExtra("RESPONSE_CODE", response));
                helper.resultReceiver.send(Activity.RESULT_OK, result);
                return;
            }
            // A success whose activity is gone ends here, and resultReceiver gets no answer.
            if (activity == null) {
                return;
            }
            // As in the bound-service path, the proxy screen shows the store's payment intent and
            // reports to the same receiver.
            Intent proxy = new Intent(activity, ProxyBillingActivity.class);
            proxy.putExtra("BUY_INTENT", (Parcelable) extras.getParcelable("BUY_INTENT"));
            proxy.putExtra("billing_receiver", helper.resultReceiver);
            activity.startActivity(proxy);
        }
    }
}
