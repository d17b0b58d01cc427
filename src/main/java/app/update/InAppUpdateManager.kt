package app.update

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.dortania.salawatcount.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import store.AppStore

/**
 * Checks the app store for a newer version: silently at startup, and with a message when the user
 * asked for it from the drawer (showResult).
 */
class InAppUpdateManager @Inject constructor(@ApplicationContext context: Context) {
    private val store = AppStore(context)

    fun checkForUpdate(activity: Activity, showResult: Boolean) {
        if (store.isUpdateAvailable(activity.packageName)) {
            store.startUpdate(activity)
        } else if (showResult) {
            Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show()
        }
    }
}
