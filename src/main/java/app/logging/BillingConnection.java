package app.logging;

import android.util.Log;

/**
 * The billing client's logger: its warnings and errors go to the system log under one tag.
 */
public final class BillingConnection {
    private static final String TAG = "IABLogger";

    /** The number is the id R8 gave this class among the merged ones; it selects nothing. */
    public BillingConnection(int kind) {
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message) {
        logWarn(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
