/*
 * Handles the donate dialog's buttons. Action 0 dismisses the dialog. Any other action tries to
 * buy the SKU the user picked, which SelectionClickListener stores in pendingSku, and does nothing
 * when no SKU has been picked. If billing is ready it shows the progress bar and starts the
 * purchase flow with a DialogTag callback. If the launch fails or billing is not ready, it shows a
 * message on the dialog root. Every attempt with a SKU then sends a ContinuePayment event carrying
 * the product id.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.metrica.YandexMetrica;

import app.ErrorLogger;

import app.binding.DonateBinding;

import runtime.NullChecks;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.coroutines.ViewUtils;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final DonateDialog state;

    public PaymentClickListener(DonateDialog donateDialog, int i) {
        this.action = i;
        this.state = donateDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.state.dismiss();
                return;
            default:
                DonateDialog donateDialog = this.state;
                String sku = donateDialog.pendingSku;
                // A null SKU means no item has been picked yet, so the click is ignored and no
                // event is sent.
                if (sku != null) {
                    boolean ready = donateDialog.billingReady;
                    DonateBinding donateBinding = donateDialog.binding;
                    Activity baseActivity = donateDialog.activity;
                    if (ready) {
                        try {
                            // The progress bar is shown before the launch call, and the catch
                            // below hides it again if the launch throws.
                            ViewUtils.setVisible((ProgressBar) donateBinding.progress, true);
                            donateDialog.billingHelper.launchPurchaseFlow(baseActivity, sku, new DialogTag(donateDialog, sku));
                        } catch (Exception e) {
                            ViewUtils.setVisible((ProgressBar) donateBinding.progress, false);
                            ConstraintLayout root = (ConstraintLayout) donateBinding.root;
                            NullChecks.checkValue("getRoot(...)", root);
                            String string = baseActivity.getString(2131951877);
                            NullChecks.checkValue("getString(...)", string);
                            ViewUtils.showMessage(root, string);
                            try {
                                // Reporting is nested in its own try, so a metrics failure is only
                                // logged and cannot escape the click handler.
                                YandexMetrica.reportError("MyketPurchase", (String) null, e);
                            } catch (Throwable t) {
                                ErrorLogger.log(t);
                            }
                        }
                    } else {
                        // When billing is not ready, no purchase is attempted and the user only
                        // gets a message.
                        ConstraintLayout root2 = (ConstraintLayout) donateBinding.root;
                        NullChecks.checkValue("getRoot(...)", root2);
                        String string2 = baseActivity.getString(2131952022);
                        NullChecks.checkValue("getString(...)", string2);
                        ViewUtils.showMessage(root2, string2);
                    }
                    // Runs after the ready branch, the failed branch and the not-ready branch
                    // alike, so the event counts attempts rather than successful launches.
                    Map params = MapsKt.mapOf(new Pair("productId", sku));
                    try {
                        YandexMetrica.reportEvent("ContinuePayment", params);
                    } catch (Throwable t2) {
                        ErrorLogger.log(t2);
                    }
                }
                return;
        }
    }
}
