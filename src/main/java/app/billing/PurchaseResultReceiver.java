/*
 * Turns the outcome of a purchase flow into updates on the pending donate dialog. It takes the
 * "purchase_result" intent from the bundle and decodes its response code through the helper. For a
 * success, it parses the purchase JSON and checks the signature with the helper's public key, then
 * invokes the dialog's purchase callback and dismisses the dialog. Each failure path shows the
 * same error string and hides the progress bar. When no purchase is pending, every path leaves the
 * UI untouched.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.DialogTag;
import app.dialog.DonateDialog;
import app.logging.BillingConnection;

import billing.iab.BillingHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.coroutines.ViewUtils;

public final class PurchaseResultReceiver extends ResultReceiver {

  public PurchaseResultReceiver(final InAppBillingHelper billingClient, final Handler handler) {
    super(handler);

    this.billingClient = billingClient;
  }

  @Override
  public final void onReceiveResult(final int resultCode, final Bundle resultData) {
    // Called before anything is read, so an overriding helper can prepare first.
    billingClient.prepare();

    // A bundle without "purchase_result" gives null data, which is handled as an error with code
    // -1002.
    final Intent data = resultData.getParcelable("purchase_result");
    DialogTag dialogTag;

    if (data == null) {
      BillingConnection.logWarn("Null data in IAB activity result.");
      BillingHelper.getResponseMessage(-1002);
      dialogTag = billingClient.pendingPurchase;

      if (dialogTag == null) return;

      final DonateDialog dialog = dialogTag.dialog;
      ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
      ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
      return;
    }
    // The activity result code and the billing response code are independent; only RESULT_OK
    // together with response 0 counts as success below.
    final int responseCode = billingClient.getResponseCode(data);
    final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
    final String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

    if (resultCode == Activity.RESULT_OK && responseCode == 0) {
      // Verification needs both the raw JSON and its signature, so either one missing ends in the
      // error display with code -1008.
      if (purchaseData == null || dataSignature == null) {
        BillingConnection.logWarn("BUG: either purchaseData or dataSignature is null.");
        BillingHelper.getResponseMessage(-1008);
        dialogTag = billingClient.pendingPurchase;

        if (dialogTag == null) return;

        final DonateDialog dialog = dialogTag.dialog;
        ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
        ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
        return;
      }

      try {
        // Parsing runs before verification, so malformed JSON is reported through the
        // JSONException branch even if the signature would also fail.
        final JSONObject purchase = new JSONObject(purchaseData);
        final String orderId = purchase.optString("orderId");
        final String packageName = purchase.optString("packageName");
        final String sku = purchase.optString("productId");
        final long purchaseTime = purchase.optLong("purchaseTime");
        final int purchaseState = purchase.optInt("purchaseState");
        final String developerPayload = purchase.optString("developerPayload");
        // The "token" key takes precedence, and "purchaseToken" is used only when "token" is
        // absent.
        final String token = purchase.optString("token", purchase.optString("purchaseToken"));

        // The signature is checked against the raw purchaseData string exactly as received, not
        // against the parsed object.
        if (!BillingSecurity.verifyPurchase(billingClient.publicKey, purchaseData, dataSignature)) {
          BillingConnection.logWarn("Purchase signature verification FAILED for sku " + sku);
          String errorMessage = "Signature verification failed for sku " + sku;

          if (errorMessage == null || errorMessage.trim().length() == 0) BillingHelper.getResponseMessage(-1003);
          else BillingHelper.getResponseMessage(-1003);

          dialogTag = billingClient.pendingPurchase;

          if (dialogTag == null) return;

          final DonateDialog dialog = dialogTag.dialog;
          ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
          ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
          return;
        }
      } catch (final JSONException e) {
        BillingConnection.logWarn("Failed to parse purchase data.");
        e.printStackTrace();
        BillingHelper.getResponseMessage(-1002);
        dialogTag = billingClient.pendingPurchase;

        if (dialogTag == null) return;

        final DonateDialog dialog = dialogTag.dialog;
        ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
        ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
        return;
      }
      // Reached only when parsing and signature verification both succeeded.
      dialogTag = billingClient.pendingPurchase;

      if (dialogTag == null) return;

      BillingHelper.getResponseMessage(0);
      final DonateDialog dialog = dialogTag.dialog;
      // The callback receives the tag stored with the pending purchase, and the dialog is
      // dismissed only after the callback returns.
      dialog.purchaseCallback.invoke(dialogTag.tag);
      dialog.dismiss();
      ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
      return;
    }

    // With RESULT_OK here the response code is non-zero, because the zero case returned above; if
    // nothing is pending, the method simply ends.
    if (resultCode == Activity.RESULT_OK) {
      BillingHelper.getResponseMessage(responseCode);

      if (billingClient.pendingPurchase != null) {
        BillingHelper.getResponseMessage(responseCode);
        dialogTag = billingClient.pendingPurchase;

        final DonateDialog dialog = dialogTag.dialog;
        if (responseCode == 0) {
          dialog.purchaseCallback.invoke(dialogTag.tag);
          dialog.dismiss();
        }
        else ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
        ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
        return;
      }
    }
    else if (resultCode == Activity.RESULT_CANCELED) {
      // A cancelled flow is reported as -1005 whatever response code came back.
      BillingHelper.getResponseMessage(responseCode);
      BillingHelper.getResponseMessage(-1005);
      dialogTag = billingClient.pendingPurchase;

      if (dialogTag == null) return;

      final DonateDialog dialog = dialogTag.dialog;
      ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
      ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
      return;
    }
    else {
      // Any other activity result code is logged together with the response message, for example
      // result 5 gives "Purchase failed. Result code: 5. Response: " followed by the helper's
      // text.
      final String errorMessage = "Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: " + BillingHelper.getResponseMessage(responseCode);
      BillingConnection.logWarn(errorMessage);
      BillingHelper.getResponseMessage(-1006);
      dialogTag = billingClient.pendingPurchase;

      if (dialogTag == null) return;

      final DonateDialog dialog = dialogTag.dialog;
      ViewUtils.showMessage((ConstraintLayout) dialog.binding.rootView, dialog.context.getString(2131951919));
      ViewUtils.setVisible((ProgressBar) dialog.binding.progressBar, false);
      return;
    }
  }

  /**
   * Supplies the prepare hook, response-code decoding, public key and pending purchase used on
   * every result.
   */
  public final InAppBillingHelper billingClient;
}
