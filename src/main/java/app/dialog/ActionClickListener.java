/*
 * Click handler for a BasicDialog, chosen by an action code. Action 0 cancels the dialog. Any
 * other action opens an email composer through a chooser, with the recipient and subject read from
 * string resources, and reports the result to the metrics SDK. It then dismisses the dialog
 * whether or not the launch worked.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yandex.metrica.YandexMetrica;

import app.ErrorLogger;

import runtime.NullChecks;

import java.util.Map;

import app.coroutines.CommonUtilsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final BasicDialog dialog;

    public ActionClickListener(BasicDialog basicDialog, int i) {
        this.action = i;
        this.dialog = basicDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.dialog.cancel();
                return;
            default:
                BasicDialog currentDialog = this.dialog;
                Context context = currentDialog.getContext();
                NullChecks.checkValue("getContext(...)", context);
                try {
                    // SENDTO with plain mailto: data lets only apps that handle mailto links
                    // answer the intent.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(2131951726)});
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131951652));
                    context.startActivity(Intent.createChooser(intent, context.getString(2131951967)));
                    // Reporting sits in its own try, so a metrics failure is only logged and does
                    // not run the error path below.
                    try {
                        YandexMetrica.reportEvent("emailIntent", (Map) null);
                    } catch (Throwable t) {
                        ErrorLogger.log(t);
                    }
                } catch (Exception e) {
                    CommonUtilsKt.showError(context);
                    try {
                        YandexMetrica.reportError("emailIntent", (String) null, e);
                    } catch (Throwable t2) {
                        ErrorLogger.log(t2);
                    }
                }
                // Reached on both paths, so the dialog closes after success and after failure.
                currentDialog.dismiss();
                return;
        }
    }
}
