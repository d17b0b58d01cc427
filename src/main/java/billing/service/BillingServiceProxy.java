/*
 * Sends the two billing calls across the store's binder. Each method writes the interface token
 * and then its arguments in a fixed order into a Parcel, transacts synchronously, rethrows any
 * exception the remote side reported, and reads the result. The class never assigns remote, so it
 * must be set before any call.
 */
package billing.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls the store's billing service in the store's process through its binder (remote).
 */
public final class BillingServiceProxy implements BillingService {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(type);
            // The transaction code picks the remote method: FIRST_CALL_TRANSACTION here and +2 in
            // getBuyIntent. Flag 0 makes this a blocking call that waits for the reply.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            // This runs on every path, including when transact or readException throws, so both
            // pooled parcels always go back to the pool.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(sku);
            data.writeString(type);
            data.writeString(developerPayload);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 2, data, reply, 0);
            reply.readException();
            // The reply first holds an int flag. Nonzero means a Bundle follows and is read from
            // the same parcel, while 0 yields null, so callers must handle a null Bundle.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
