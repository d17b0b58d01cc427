package store;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the app store's in-app review and update service: the store app is not on this
 * machine. It knows of no version newer than the installed one and shows no review sheet.
 */
public final class AppStore {
    public AppStore(Context context) {
    }

    /** The store would show its rating sheet over the activity; the stand-in shows nothing. */
    public void launchReview(Activity activity) {
    }

    /** Whether the store offers a newer version of the package; the stand-in never does. */
    public boolean isUpdateAvailable(String packageName) {
        return false;
    }

    /** The store would start its update screen; with no update on offer it is never reached. */
    public void startUpdate(Activity activity) {
    }
}
