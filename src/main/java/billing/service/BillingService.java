package billing.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The store's in-app billing service ("com.android.vending.billing.IInAppBillingService", version
 * 3), as far as the app calls it.
 */
public interface BillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
