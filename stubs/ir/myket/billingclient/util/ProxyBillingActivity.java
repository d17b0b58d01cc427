package ir.myket.billingclient.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the app store's billing client (not served here): the invisible screen that starts
 * the store app's payment screen ("BUY_INTENT") and hands its result, under "purchase_result", to
 * the helper's receiver ("billing_receiver"). Without the store app it is never started.
 */
public class ProxyBillingActivity extends Activity {
    private ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = getIntent().getParcelableExtra("billing_receiver");
        try {
            PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            onActivityResult(100, RESULT_FIRST_USER, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle result = new Bundle();
        result.putParcelable("purchase_result", data);
        receiver.send(resultCode, result);
        finish();
    }
}
