package ir.myket.billingclient.util;

import android.app.Activity;

/**
 * Stand-in for the app store's billing client (not served here): the screen that asks the user to
 * install the store app. The app's billing helper starts it, with the product as the "SKU" extra,
 * when the store app is missing. The stand-in shows nothing and sells nothing.
 */
public class DialogActivity extends Activity {
    /** A static field the client's own code reads when the class is initialised; it holds nothing. */
    public static int b;
}
