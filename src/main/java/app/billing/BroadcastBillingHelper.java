/*
 * Sends billing requests as broadcasts aimed at the store app's package, and keeps weak references
 * to whoever waits for each answer. Each request's action is the store's package plus a request
 * suffix, and ReceiverCallback matches the answer by that suffix plus ".iab". unbind detaches the
 * receiver and marks the helper disposed, after which answers are ignored.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.dialog.DialogTag;
import app.logging.BillingConnection;

import billing.iab.BillingSupportCallback;
import billing.iab.PendingSetup;

import ir.myket.billingclient.util.IABReceiver;

import java.lang.ref.WeakReference;

/**
 * Billing through broadcasts to and from the store app, for store versions that offer it. Requests
 * go out as broadcasts to the store's package; receiver handles the answers.
 */
public final class BroadcastBillingHelper extends InAppBillingHelper {
    /**
     * Sends every broadcast and supplies this app's package name, whatever context a caller passes
     * in.
     */
    public final Context context;
    public ReceiverCallback receiver;
    /**
     * Weak so a waiting screen or callback can be collected; once a reference is cleared, its
     * answer is dropped.
     */
    public WeakReference<PendingSetup> pendingSetup;
    public WeakReference<BillingSupportCallback> supportCallback;
    public WeakReference<Activity> purchaseActivity;

    public BroadcastBillingHelper(Context context, BillingConnection logger, String marketId, String bindAddress, String publicKey) {
        super(logger, marketId, bindAddress, publicKey);
        this.context = context;
    }

    /** The store app answers broadcasts from version 901 on. */
    public boolean supportsVersion(int versionCode) {
        // Both checks must hold: the helper must target one fixed store package, and versionCode
        // 900 still fails.
        return "ir.mservices.market".equals(packageName) && versionCode > 900;
    }

    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.putExtra("packageName", context.getPackageName());
        // The receiver drops any answer whose "secure" extra differs from this key.
        intent.putExtra("secure", publicKey);
        return intent;
    }

    public String actionName(String action) {
        // For package a.b and ".purchase" the action is "a.b.purchase".
        return packageName + action;
    }

    @Override
    public void unbind(Context context) {
        // The observer list is static and shared, so removal happens under its lock.
        synchronized (IABReceiver.observerLock) {
            IABReceiver.observers.remove(receiver);
        }
        receiver = null;
        pendingPurchase = null;
        disposed = true;
    }

    @Override
    public void queryPurchases(String packageName, BillingSupportCallback callback) {
        supportCallback = new WeakReference<>(callback);
        Intent intent = createIntent();
        intent.setAction(actionName(".billingSupport"));
        // Replaces the app's own package name, which createIntent set, with the one given.
        intent.putExtra("packageName", packageName);
        intent.putExtra("apiVersion", 3);
        context.sendBroadcast(intent);
    }

    @Override
    public void launchPurchaseFlow(Context context, Activity activity, String sku, DialogTag dialogTag) {
        purchaseActivity = new WeakReference<>(activity);
        pendingPurchase = dialogTag;
        Intent intent = createIntent();
        intent.setAction(actionName(".purchase"));
        intent.putExtra("sku", sku);
        intent.putExtra("itemType", "inapp");
        intent.putExtra("apiVersion", 3);
        intent.putExtra("developerPayload", "");
        this.context.sendBroadcast(intent);
    }
}
