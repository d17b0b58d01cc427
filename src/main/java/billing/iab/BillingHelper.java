/*
 * Sets up in-app billing with a market app and starts purchases. startSetup first tries to bind
 * the market's billing service. It falls back to a broadcast-based helper when no service matches,
 * binding fails or binding throws. Either helper is stored in the shared service field, which
 * later calls check. The market id and bind address come from the app's manifest meta-data.
 * launchPurchaseFlow either uses a bound service directly or runs startSetup with a listener that
 * resumes the purchase.
 */
package billing.iab;

import app.billing.BillingServiceConnection;
import app.billing.BroadcastBillingHelper;
import app.billing.InAppBillingHelper;
import app.billing.ReceiverCallback;
import app.billing.ServiceBillingHelper;

import app.logging.BillingConnection;

import result.BillingResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.NullChecks;

import ir.myket.billingclient.util.DialogActivity;
import ir.myket.billingclient.util.IABReceiver;

import java.lang.ref.WeakReference;

import app.dialog.DialogTag;
import app.dialog.DonateDialog;

import app.coroutines.ViewUtils;

import setup.ConnectionListener;

import compat.PackageFlags;


public final class BillingHelper {
    /**
     * This is the application context taken from the activity, so the helper does not keep the
     * activity itself.
     */
    public Context context;
    /**
     * When true, startSetup and launchPurchaseFlow throw IllegalStateException.
     */
    public boolean disposed = false;
    public String publicKey = null;
    /**
     * The field stays null until setup picks a helper. While it is non-null, startSetup reports
     * code -1000 instead of setting up again.
     */
    public InAppBillingHelper service;
    public final BillingConnection statusTracker = new BillingConnection(6);

    public BillingHelper(Activity activity) {
        this.context = activity.getApplicationContext();
        this.publicKey = "YOUR_BASE64_PUBLIC_KEY";
    }

    /**
     * Reads "market_id" from the app's manifest meta-data. It returns "" when the package lookup
     * fails or there is no meta-data bundle, and null when the bundle lacks the key.
     */
    public static String getMarketId(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            BaseBundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;

            if (bundle != null) {
                return bundle.getString("market_id");
            }
        } 
        catch (PackageManager.NameNotFoundException e) {
        }

        return "";
    }

    /**
     * Maps a response code to "code:text". Codes at or below -1000 index the second table by -1000
     * minus the code: -1003 gives index 3, "-1003:Purchase signature verification failed", while
     * -1011 falls past the 11 entries and gives "-1011:Unknown IAB Helper Error". Other codes
     * index the first table directly: 7 gives "7:Item Already Owned", and -5 gives "-5:Unknown".
     */
    public static String getResponseMessage(int i) {
        String[] strArrSplit = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");

        String[] strArrSplit2 = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");

        if (i <= -1000) {
            int i2 = (-1000) - i;

            if (i2 >= 0 && i2 < strArrSplit2.length) {
                return strArrSplit2[i2];
            }

            return String.valueOf(i) + ":Unknown IAB Helper Error";
        }

        return ((i < 0 || i >= strArrSplit.length) ? String.valueOf(i) + ":Unknown" : strArrSplit[i]);
    }

    /**
     * Sets up the broadcast fallback, used only if the market package's version is supported. In
     * that case a receiver callback is registered and a ping broadcast sent. Otherwise the service
     * field is cleared and the listener gets code 3 at once.
     */
    public final void pingBroadcastService(SetupFinishedListener setupFinishedListener) {
        PendingSetup pendingSetup = new PendingSetup(this, setupFinishedListener);        
        Context context = this.context;

        boolean z;
        BroadcastBillingHelper helper = new BroadcastBillingHelper(context, this.statusTracker, getMarketId(context), getMarketBindAddress(), this.publicKey);

        Context context2 = this.context;

        try {
            PackageInfo packageInfo;
            PackageManager packageManager = context2.getPackageManager();
            String packageName = helper.packageName;

            // API 33 and later take the flags from PackageFlags; older versions pass the int
            // flags.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = packageManager.getPackageInfo(packageName, PackageFlags.forPackageInfo());
            } 
            else {
                packageInfo = packageManager.getPackageInfo(packageName, 512);
            }

            // getLongVersionCode exists from API 28; casting it to int keeps only its low 32 bits.
            int i = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;

            z = helper.supportsVersion(i);
        } 
        catch (PackageManager.NameNotFoundException e) {
            // A missing market package counts as unsupported.
            z = false;
        }

        if (z) {
            helper.receiver = new ReceiverCallback(helper);

            ReceiverCallback receiverCallback = helper.receiver;
            // The observer list is static and shared, so it is changed only while holding
            // IABReceiver.observerLock.
            Object obj = IABReceiver.observerLock;

            synchronized (obj) {
                IABReceiver.observers.add(receiverCallback);
            }

            Intent intentCreateIntent = helper.createIntent();
            intentCreateIntent.setAction(helper.actionName(".ping"));
            helper.context.sendBroadcast(intentCreateIntent);
            // The pending setup is held only through a weak reference, so the broadcast helper
            // does not keep it alive by itself.
            helper.pendingSetup = new WeakReference<>(pendingSetup);
        }
        
        if (z) {
            this.service = helper;
        } 
        else {
            this.service = null;
            setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }
    }

    /**
     * Checks billing support through the current service and reports back via
     * BillingSupportCallback. With no service it tries the broadcast path. When fallback is true
     * it instead reports code 3, so a failed fallback is not retried.
     */
    public final void queryMarketService(SetupFinishedListener setupFinishedListener, boolean fallback) {
        String packageName = this.context.getPackageName();
        InAppBillingHelper billingHelper = this.service;

        if (billingHelper == null) {
            if (fallback) {
                setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing unavailable (broadcast fallback failed)"));
                return;
            }

            pingBroadcastService(setupFinishedListener);
            return;
        }

        billingHelper.queryPurchases(packageName, new BillingSupportCallback(setupFinishedListener));
    }

    /**
     * Throws if disposed. An existing service yields code -1000 and nothing changes. When the
     * configured market app is not installed, the listener gets code 0 with a message rather than
     * an error code. Otherwise the result may arrive later through the service connection or the
     * broadcast path.
     */
    public final void startSetup(SetupFinishedListener setupFinishedListener) {
        if (this.disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }

        InAppBillingHelper helper = this.service;
        BillingConnection billingConnection = this.statusTracker;

        if (helper != null) {
            BillingConnection.logWarning("IAB helper is already set up.");
            setupFinishedListener.onSetupFinished(new BillingResult(-1000, "IAB helper is already set up."));
        } 
        else {
            if (isMarketNotInstalled()) {
                setupFinishedListener.onSetupFinished(new BillingResult(0, "Myket Not Installed"));
                return;
            }

            ServiceBillingHelper helper2 = new ServiceBillingHelper(billingConnection, getMarketId(this.context), getMarketBindAddress(), this.publicKey);
            helper2.inProgress = false;
            helper2.currentOperation = "";
            ConnectionListener connectionListener = new ConnectionListener(this, 9, setupFinishedListener);
            // The service field is set before binding, so a second startSetup during a pending
            // bind reports "already set up".
            this.service = helper2;
            Context context = this.context;
            helper2.connection = new BillingServiceConnection(helper2, connectionListener);

            Intent intent = new Intent(helper2.action);
            intent.setPackage(helper2.packageName);
            PackageManager packageManager = context.getPackageManager();

            // Bind to the market's billing service if it exists, otherwise fall back to broadcasts.
            if (!(Build.VERSION.SDK_INT >= 33 ? packageManager.queryIntentServices(intent, PackageFlags.forServiceQuery())
                    : packageManager.queryIntentServices(intent, 512)).isEmpty()) {
                try {
                    // When bindService returns false, setup moves to the broadcast path right
                    // away.
                    if (!context.bindService(intent, helper2.connection, 1)) {
                        pingBroadcastService(setupFinishedListener);
                        return;
                    }
                }
                catch (Exception e) {
                    // Any exception from binding also falls back to broadcasts, using the owner
                    // and listener stored in the ConnectionListener built above.
                    SetupFinishedListener pendingListener = (SetupFinishedListener) connectionListener.listener;
                    ((BillingHelper) connectionListener.owner).pingBroadcastService(pendingListener);
                }
                return;
            }

            // No service matches the intent, so only the broadcast path is left.
            pingBroadcastService(setupFinishedListener);
        }
    }

    /**
     * Reads "market_bind_address" from the manifest meta-data the same way getMarketId reads its
     * key. It returns "" on lookup failure or when there is no bundle, and null when the key is
     * absent.
     */
    public final String getMarketBindAddress() {
        String string = "";

        try {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();

            BaseBundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;

            if (bundle != null) {
                return bundle.getString("market_bind_address");
            }
        } 
        catch (PackageManager.NameNotFoundException e) {
        }

        return string;
    }

    // True when the app is set up for Myket but the Myket app is not installed.
    public final boolean isMarketNotInstalled() {
        // getMarketId may return "" or null, and equalsIgnoreCase is false for both, so another
        // market or a missing id yields false.
        String str2 = getMarketId(this.context);

        if (!"ir.mservices.market".equalsIgnoreCase(str2)) {
            return false;
        }

        try {
            PackageManager packageManager = this.context.getPackageManager();
            // Flag 0 is enough here because only the package's existence matters, shown by the
            // absence of NameNotFoundException.
            packageManager.getApplicationInfo("ir.mservices.market", 0);
            return false;
        } 
        catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * If the market app is missing, the SKU goes to DialogActivity and the donate dialog shows a
     * string-resource error and hides its progress bar.
     */
    public final void launchPurchaseFlow(Activity activity, String str, DialogTag dialogHolder) {
        if (isMarketNotInstalled()) {
            Intent intent = new Intent(activity, (Class<?>) DialogActivity.class);
            intent.putExtra("SKU", str);
            activity.startActivity(intent);

            getResponseMessage(3);
            DonateDialog donateDialog = dialogHolder.dialog;

            ConstraintLayout layoutRoot = (ConstraintLayout) donateDialog.binding.root;
            NullChecks.checkNotNullExpressionValue("getRoot(...)", layoutRoot);
            String string = donateDialog.context.getString(2131951919);
            NullChecks.checkNotNullExpressionValue("getString(...)", string);
            ViewUtils.showMessage(layoutRoot, string);
            
            ProgressBar pbLoading = (ProgressBar) donateDialog.binding.progressBar;
            ViewUtils.setVisible(pbLoading, false);
        } 
        else {
            if (this.disposed) {
                throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
            }

            InAppBillingHelper helper = this.service;
            // Only a bound service takes the purchase directly. An unset or unbound one goes
            // through startSetup with a listener that resumes the purchase. A non-null but unbound
            // service makes startSetup report -1000, so that listener shows the error.
            if (helper != null && helper.serviceBound) {
                InAppBillingHelper helper2 = this.service;

                if (!isMarketNotInstalled() && (helper2 == null || !helper2.serviceBound)) {
                    BillingConnection.logError("Illegal state for operation (launchPurchaseFlow): IAB helper is not set up.");
                    throw new IllegalStateException("IAB helper is not set up. Can't perform operation: launchPurchaseFlow");
                }

                this.service.launchPurchaseFlow(this.context, activity, str, dialogHolder);
            } 
            else {
                startSetup(new PurchaseSetupListener(this, activity, str, dialogHolder));
            }
        }
    }
}
