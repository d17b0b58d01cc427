/*
 * Base for in-app billing helpers, holding the package name, item type and public key, plus the
 * binding flags and pending purchase shared with subclasses and the result receiver. Each helper
 * owns one PurchaseResultReceiver bound to the main looper, which reads pendingPurchase to find
 * the dialog to update. Subclasses supply binding teardown, purchase queries and the purchase flow
 * launch. The two getResponseCode overloads normalise the RESPONSE_CODE extra from a Bundle or an
 * Intent into an int.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.dialog.DialogTag;
import app.logging.BillingConnection;

import billing.iab.BillingSupportCallback;

/**
 * Base class for in-app billing helpers.
 */
public abstract class InAppBillingHelper {

  public InAppBillingHelper(final BillingConnection billingCallback, final String packageName, final String itemType, final String publicKey) {
    this.logger = billingCallback;
    this.packageName = packageName;
    this.itemType = itemType;
    this.publicKey = publicKey;
  }

  public abstract void unbind(final Context context);

  public abstract void queryPurchases(final String purchaseType, final BillingSupportCallback query);

  public abstract void launchPurchaseFlow(final Context context, final Activity activity, final String sku, final DialogTag dialogTag);

  /**
   * Empty hook that the result receiver calls first on every result, so a subclass can ready its
   * state before the result is examined.
   */
  public void prepare() {
  }

  /**
   * A missing code counts as 0, an Integer is returned as is, and a Long is narrowed by cast. Any
   * other type is logged and then thrown as a RuntimeException.
   */
  public final int getResponseCode(final Bundle bundle) {
    final Object responseCode = bundle.get("RESPONSE_CODE");

    if (responseCode == null) {
      return 0;
    }
    else if (responseCode instanceof Integer) {
      return ((Integer) responseCode).intValue();
    }
    else if (responseCode instanceof Long) {
      // The cast keeps only the low 32 bits, so a Long of 7 gives 7, but values outside the int
      // range wrap.
      return (int) ((Long) responseCode).longValue();
    }
    else {
      BillingConnection.logWarn("Unexpected type for bundle response code.");
      BillingConnection.logWarn(responseCode.getClass().getName());
      throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
    }
  }

  /**
   * Extracts the response code from the purchase intent.
   */
  public final int getResponseCode(final Intent intent) {
    // Decodes the code the same way as the Bundle overload, except that a missing code is logged
    // before being treated as 0.
    final Object responseCode = intent.getExtras().get("RESPONSE_CODE");

    if (responseCode == null) {
      BillingConnection.logWarn("Intent with no response code, assuming OK (known issue)");
      return 0;
    }
    else if (responseCode instanceof Integer) {
      return ((Integer) responseCode).intValue();
    }
    else if (responseCode instanceof Long) {
      return (int) ((Long) responseCode).longValue();
    }
    else {
      BillingConnection.logWarn("Unexpected type for intent response code.");
      BillingConnection.logWarn(responseCode.getClass().getName());
      throw new RuntimeException("Unexpected type for intent response code: " + responseCode.getClass().getName());
    }
  }

  public final BillingConnection logger;
  public final String packageName;
  public final String itemType;
  public final String publicKey;
  /**
   * Because the handler uses the main looper, onReceiveResult runs on the main thread, where the
   * dialog's views can be changed.
   */
  public final PurchaseResultReceiver resultReceiver = new PurchaseResultReceiver(this, new Handler(Looper.getMainLooper()));
  public boolean serviceBound = false;
  public boolean disposed = false;
  /**
   * The result receiver reads this on every result; while it is null, no dialog is shown a
   * message, dismissed or has its progress bar changed.
   */
  public DialogTag pendingPurchase;
}
