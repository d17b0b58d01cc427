/*
 * Shows a donation picker: the constructor inflates the layout, checks every required view, fills
 * nine donation rows keyed by product id, wires the close and pay buttons, and starts billing
 * setup through a BillingHelper. bindItem fills one row, records it in itemViews and marks a row
 * as owned when its id is in purchasedIds. Clicks on rows and buttons go to listener objects that
 * are handed this dialog. dismiss tears down the billing connection through disposeBilling only
 * after billingReady has been set.
 */
package app.dialog;

import app.billing.InAppBillingHelper;
import app.binding.DonateBinding;
import app.coroutines.CommonUtilsKt;
import app.coroutines.ViewUtils;
import app.databinding.DonateItemBinding;
import app.purchase.BillingCallback;
import billing.iab.BillingHelper;
import app.logging.BillingConnection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.yandex.metrica.YandexMetrica;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import util.Helpers;

public final class DonateDialog extends Dialog {
    /**
     * Source of every string and color in bindItem, and the activity the BillingHelper is built
     * from.
     */
    public final Activity activity;
    /** The activity, under the name the billing client reads. */
    public final Context context;
    /**
     * Product ids the user already owns; bindItem checks each row's id against it with contains
     * and never changes it.
     */
    public final Set<String> purchasedIds;
    public final Function1 purchaseCallback;
    /**
     * Created only after all rows are bound; disposeBilling later unbinds its service and marks it
     * disposed.
     */
    public final BillingHelper billingHelper;
    /**
     * Holds the views kept from inflation; assigned only when every required view was found.
     */
    public final DonateBinding binding;
    /**
     * Becomes true at the start of dismiss and is never cleared here.
     */
    public boolean dismissed;
    public String pendingSku;
    /**
     * Read by dismiss to decide whether disposeBilling runs.
     */
    public boolean billingReady;
    /**
     * Row bindings keyed by product id in the order bindItem was called: donate_50 first, then
     * 100, 200, 300, 500, 700, 1m, 1.5m and donate_2m last.
     */
    public final LinkedHashMap<String, DonateItemBinding> itemViews;

    /**
     * Builds the dialog before returning: inflate, verify views, bind rows, set listeners, start
     * billing. A missing view ends in the NullPointerException at the bottom, so the final fields
     * binding, itemViews and billingHelper are only assigned on the path where every lookup
     * succeeded.
     */
    public DonateDialog(Activity activity, Set<String> purchasedIds, Function1 purchaseCallback) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.purchasedIds = purchasedIds;
        this.purchaseCallback = purchaseCallback;
        // Inflated with no parent; the root is later cast to ConstraintLayout and used as the
        // content view.
        View root = getLayoutInflater().inflate(2131492923, null, false);
        // Each required view is looked up in turn; the first one missing is reported below.
        int missingId = 2131296378;
        MaterialButton payButton = (MaterialButton) Helpers.findChildViewById(root, 2131296378);
        if (payButton != null) {
            missingId = 2131296418;
            // Checked for presence only; this layout is not kept in the binding.
            if ((ConstraintLayout) Helpers.findChildViewById(root, 2131296418) != null) {
                missingId = 2131296420;
                if ((ConstraintLayout) Helpers.findChildViewById(root, 2131296420) != null) {
                    missingId = 2131296575;
                    View itemView100 = Helpers.findChildViewById(root, 2131296575);
                    if (itemView100 != null) {
                        // Each row view is wrapped with DonateItemBinding.bind as soon as it is
                        // found, before the next lookup runs.
                        DonateItemBinding item100 = DonateItemBinding.bind(itemView100);
                        missingId = 2131296576;
                        View itemView15m = Helpers.findChildViewById(root, 2131296576);
                        if (itemView15m != null) {
                            DonateItemBinding item15m = DonateItemBinding.bind(itemView15m);
                            missingId = 2131296577;
                            View itemView1m = Helpers.findChildViewById(root, 2131296577);
                            if (itemView1m != null) {
                                DonateItemBinding item1m = DonateItemBinding.bind(itemView1m);
                                missingId = 2131296578;
                                View itemView200 = Helpers.findChildViewById(root, 2131296578);
                                if (itemView200 != null) {
                                    DonateItemBinding item200 = DonateItemBinding.bind(itemView200);
                                    missingId = 2131296579;
                                    View itemView2m = Helpers.findChildViewById(root, 2131296579);
                                    if (itemView2m != null) {
                                        DonateItemBinding item2m = DonateItemBinding.bind(itemView2m);
                                        missingId = 2131296580;
                                        View itemView300 = Helpers.findChildViewById(root, 2131296580);
                                        if (itemView300 != null) {
                                            DonateItemBinding item300 = DonateItemBinding.bind(itemView300);
                                            missingId = 2131296581;
                                            View itemView500 = Helpers.findChildViewById(root, 2131296581);
                                            if (itemView500 != null) {
                                                DonateItemBinding item500 = DonateItemBinding.bind(itemView500);
                                                missingId = 2131296582;
                                                View itemView50 = Helpers.findChildViewById(root, 2131296582);
                                                if (itemView50 != null) {
                                                    DonateItemBinding item50 = DonateItemBinding.bind(itemView50);
                                                    missingId = 2131296583;
                                                    View itemView700 = Helpers.findChildViewById(root, 2131296583);
                                                    if (itemView700 != null) {
                                                        DonateItemBinding item700 = DonateItemBinding.bind(itemView700);
                                                        missingId = 2131296598;
                                                        ImageView close = (ImageView) Helpers.findChildViewById(root, 2131296598);
                                                        if (close != null) {
                                                            missingId = 2131296640;
                                                            // Presence-only checks from here on, except the
                                                            // close icon and progress bar, which are kept.
                                                            if ((ImageView) Helpers.findChildViewById(root, 2131296640) != null) {
                                                                missingId = 2131296661;
                                                                if ((LinearLayout) Helpers.findChildViewById(root, 2131296661) != null) {
                                                                    missingId = 2131296662;
                                                                    if ((LinearLayout) Helpers.findChildViewById(root, 2131296662) != null) {
                                                                        missingId = 2131296808;
                                                                        ProgressBar progressBar = (ProgressBar) Helpers.findChildViewById(root, 2131296808);
                                                                        if (progressBar != null) {
                                                                            missingId = 2131297039;
                                                                            if ((TextView) Helpers.findChildViewById(root, 2131297039) != null) {
                                                                                missingId = 2131297040;
                                                                                // Last check; passing it means all required views
                                                                                // exist and the method can no longer reach the throw
                                                                                // at the bottom.
                                                                                if ((TextView) Helpers.findChildViewById(root, 2131297040) != null) {
                                                                                    // The cast assumes the layout's root element is a
                                                                                    // ConstraintLayout; otherwise a ClassCastException
                                                                                    // is thrown here.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                    DonateBinding donateBinding = new DonateBinding(rootLayout, payButton,
                                                                                            item100, item15m, item1m, item200, item2m, item300, item500,
                                                                                            item50, item700, close, progressBar);
                                                                                    this.binding = donateBinding;
                                                                                    // Must exist before the first bindItem call, because
                                                                                    // bindItem puts each row into it.
                                                                                    this.itemViews = new LinkedHashMap<>();
                                                                                    // Content is set before the window is set up, so the
                                                                                    // window settings apply to the inflated layout.
                                                                                    setContentView(rootLayout);
                                                                                    CommonUtilsKt.setupDialogWindow(getWindow(), activity);
                                                                                    // Passed to the close button's listener below as its
                                                                                    // type; the pay button gets 1.
                                                                                    int i = 0;
                                                                                    // The six rows from donate_50 to donate_700 share
                                                                                    // one subtitle string, and the three rows donate_1m,
                                                                                    // donate_1.5m and donate_2m share another.
                                                                                    String title50 = activity.getString(2131951892);
                                                                                    String subtitle50 = activity.getString(2131952012);
                                                                                    // Rows are bound smallest first, which sets the
                                                                                    // iteration order of itemViews.
                                                                                    bindItem(item50, "donate_50", title50, subtitle50);
                                                                                    String title100 = activity.getString(2131951887);
                                                                                    String subtitle100 = activity.getString(2131952012);
                                                                                    bindItem(item100, "donate_100", title100, subtitle100);
                                                                                    String title200 = activity.getString(2131951890);
                                                                                    String subtitle200 = activity.getString(2131952012);
                                                                                    bindItem(item200, "donate_200", title200, subtitle200);
                                                                                    String title300 = activity.getString(2131951891);
                                                                                    String subtitle300 = activity.getString(2131952012);
                                                                                    bindItem(item300, "donate_300", title300, subtitle300);
                                                                                    String title500 = activity.getString(2131951893);
                                                                                    String subtitle500 = activity.getString(2131952012);
                                                                                    bindItem(item500, "donate_500", title500, subtitle500);
                                                                                    String title700 = activity.getString(2131951894);
                                                                                    String subtitle700 = activity.getString(2131952012);
                                                                                    bindItem(item700, "donate_700", title700, subtitle700);
                                                                                    String title1m = activity.getString(2131951886);
                                                                                    String subtitle1m = activity.getString(2131951809);
                                                                                    bindItem(item1m, "donate_1m", title1m, subtitle1m);
                                                                                    String title15m = activity.getString(2131951888);
                                                                                    String subtitle15m = activity.getString(2131951809);
                                                                                    bindItem(item15m, "donate_1.5m", title15m, subtitle15m);
                                                                                    String title2m = activity.getString(2131951889);
                                                                                    String subtitle2m = activity.getString(2131951809);
                                                                                    bindItem(item2m, "donate_2m", title2m, subtitle2m);
                                                                                    // Close and pay share one listener class and are
                                                                                    // told apart by the type, 0 for close and 1 for pay.
                                                                                    close.setOnClickListener(new PaymentClickListener(this, i));
                                                                                    payButton.setOnClickListener(new PaymentClickListener(this, 1));
                                                                                    // Built only after all rows are bound and listeners
                                                                                    // set, so setup starts on a fully built dialog.
                                                                                    BillingHelper billingHelper = new BillingHelper(activity);
                                                                                    this.billingHelper = billingHelper;
                                                                                    // BillingCallback sets billingReady when setup
                                                                                    // succeeds; an exception thrown by setup sets it here.
                                                                                    try {
                                                                                        // On success the constructor returns here.
                                                                                        billingHelper.startSetup(new BillingCallback(this));
                                                                                        return;
                                                                                    } catch (Exception exception) {
                                                                                        billingReady = true;
                                                                                        try {
                                                                                            // The setup exception is sent to YandexMetrica under
                                                                                            // a fixed tag.
                                                                                            YandexMetrica.reportError("MyketSetup", null, exception);
                                                                                        } catch (Throwable error) {
                                                                                            // A failure while reporting is caught and wrapped,
                                                                                            // so the constructor still returns with the dialog
                                                                                            // built.
                                                                                            ResultKt.createFailure(error);
                                                                                        }
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id set just before
        // that lookup, e.g. if the close icon is absent, its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills one row and decides its look from ownership. Example: with "donate_100" in
     * purchasedIds, that row is disabled, shows its check icon, swaps its subtitle for a fixed
     * string, drops to 0.7 alpha and tints icon, title and subtitle with one color. Without it,
     * the row keeps the given title and description at full alpha.
     */
    public final void bindItem(DonateItemBinding itemBinding, String sku, String title, String description) {
        // A repeated sku would replace the earlier row binding under the same key.
        this.itemViews.put(sku, itemBinding);
        itemBinding.titleView.setText(title);
        itemBinding.subtitleView.setText(description);
        // Exact string match against the owned ids.
        boolean purchased = this.purchasedIds.contains(sku);
        if (purchased) {
            itemBinding.root.setEnabled(false);
            ImageView checkIcon = itemBinding.checkIcon;
            ViewUtils.setVisible(checkIcon, true);
            // Overwrites the description set above, so owned rows never show it.
            itemBinding.subtitleView.setText(this.activity.getString(2131951933));
            itemBinding.root.setAlpha(0.7f);
            checkIcon.setColorFilter(this.activity.getColor(2131034907));
            itemBinding.titleView.setTextColor(this.activity.getColor(2131034907));
            itemBinding.subtitleView.setTextColor(this.activity.getColor(2131034907));
        }
        // Every row gets a listener, owned ones included; the listener receives the owned flag and
        // the sku.
        itemBinding.root.setOnClickListener(new SelectionClickListener(purchased, this, sku));
    }

    /**
     * Releases the billing connection. If the helper has a bound service it is unbound with the
     * helper's context; then the helper is marked disposed and its context cleared. Any exception
     * is reported and swallowed, so callers such as dismiss always continue.
     */
    public final void disposeBilling() {
        try {
            BillingHelper helper = this.billingHelper;
            BillingConnection connection = helper.statusTracker;
            InAppBillingHelper connector = helper.service;
            // No service means no connection was bound, so there is nothing to unbind.
            if (connector != null) {
                // Needs helper.context, so it must run before the context is cleared below.
                connector.unbind(helper.context);
            }
            helper.disposed = true;
            helper.context = null;
        } catch (Exception exception) {
            // Reported under its own tag, so setup and dispose failures stay apart.
            try {
                YandexMetrica.reportError("MyketDispose", null, exception);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
    }

    /**
     * Marks the dialog dismissed, disposes billing only when billingReady is set, then dismisses.
     * Disposal runs before super.dismiss and cannot stop it, since disposeBilling catches its own
     * exceptions.
     */
    @Override
    public final void dismiss() {
        this.dismissed = true;
        if (this.billingReady) {
            disposeBilling();
        }
        super.dismiss();
    }
}
