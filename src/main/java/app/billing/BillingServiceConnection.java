/*
 * Bridges the Android service binding to the billing helpers. When the in-app billing service
 * connects, it stores a service interface on the owning helper and starts the market-service setup
 * query through the connection listener's helper. On disconnect, both of those service references
 * are cleared.
 */
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import billing.iab.BillingHelper;
import billing.iab.SetupFinishedListener;
import billing.service.BillingService;
import billing.service.BillingServiceProxy;
import billing.service.BillingServiceStub;

import setup.ConnectionListener;

public final class BillingServiceConnection implements ServiceConnection {

  public final ServiceBillingHelper owner;
  public final ConnectionListener connectionListener;

  public BillingServiceConnection(final ServiceBillingHelper owner, final ConnectionListener connectionListener) {
    this.owner = owner;
    this.connectionListener = connectionListener;
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder service) {
    // After the owner is disposed, a late connection is ignored, so no service reference is stored
    // and no setup query starts.
    if (owner.disposed) return;

    owner.serviceBound = true;

    // touches the stub class so that it is initialised
    final int stubInit = BillingServiceStub.loaded;

    final BillingService billingService;
    if (service == null) {
      billingService = null;
    }
    else {
      // An in-process binder yields the local implementation directly; any other result falls
      // through to a proxy that wraps the raw binder for cross-process calls.
      final IInterface localInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
      if (localInterface instanceof BillingService) {
        billingService = (BillingService) localInterface;
      }
      else {
        final BillingServiceProxy proxy = new BillingServiceProxy();
        proxy.remote = service;
        billingService = proxy;
      }
    }
    // A null binder leaves the owner holding a null service.
    owner.billingService = billingService;

    final SetupFinishedListener setupListener = (SetupFinishedListener) connectionListener.setupListener;

    // Setup is requested with subscriptions reported as unsupported on every connection.
    final boolean subscriptionsSupported = false;

    ((BillingHelper) connectionListener.helper).queryMarketService(setupListener, subscriptionsSupported);
  }

  @Override
  public final void onServiceDisconnected(final ComponentName name) {
    // Both references are dropped so neither the owner nor the helper keeps calling the lost
    // binder.
    owner.billingService = null;
    ((BillingHelper) connectionListener.helper).service = null;
  }
}
