package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import app.dialog.DialogTag;
import app.logging.BillingConnection;

import billing.iab.BillingSupportCallback;
import billing.service.BillingService;

import ir.myket.billingclient.util.ProxyBillingActivity;

/**
 * Billing through the store app's bound service. BillingHelper binds it with connection; once bound,
 * billingService answers the support check and hands out the payment screen.
 */
public final class ServiceBillingHelper extends InAppBillingHelper {
    public boolean inProgress;
    public String currentOperation;
    public BillingServiceConnection connection;
    public BillingService billingService;
    /** The store's bind address (itemType in the base class), the action of the service intent. */
    public final String action;

    public ServiceBillingHelper(BillingConnection logger, String marketId, String bindAddress, String publicKey) {
        super(logger, marketId, bindAddress, publicKey);
        this.action = bindAddress;
    }

    @Override
    public void unbind(Context context) {
        if (context != null && billingService != null) {
            context.unbindService(connection);
        }
        pendingPurchase = null;
        connection = null;
        billingService = null;
        disposed = true;
    }

    @Override
    public void queryPurchases(String packageName, BillingSupportCallback callback) {
        int response;
        try {
            response = billingService.isBillingSupported(3, packageName, "inapp");
        } catch (RemoteException e) {
            response = -1001;
        }
        callback.onBillingSupportChecked(response);
    }

    /**
     * A refused payment screen goes to resultReceiver as a failed answer, which the dialog shows as
     * its error message; otherwise the store's screen is started and its answer reaches the same
     * receiver.
     */
    @Override
    public void launchPurchaseFlow(Context context, Activity activity, String sku, DialogTag dialogTag) {
        pendingPurchase = dialogTag;
        Bundle buyIntent = null;
        try {
            buyIntent = billingService.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
        } catch (RemoteException e) {
            BillingConnection.logError("RemoteException while launching purchase flow for sku " + sku);
        }
        int response = buyIntent == null ? -1001 : getResponseCode(buyIntent);
        if (response != 0) {
            Bundle result = new Bundle();
            result.putParcelable("purchase_result", new Intent().putExtra("RESPONSE_CODE", response));
            resultReceiver.send(Activity.RESULT_OK, result);
            return;
        }
        Intent intent = new Intent(activity, ProxyBillingActivity.class);
        intent.putExtra("BUY_INTENT", (Parcelable) buyIntent.getParcelable("BUY_INTENT"));
        intent.putExtra("billing_receiver", resultReceiver);
        activity.startActivity(intent);
    }
}
