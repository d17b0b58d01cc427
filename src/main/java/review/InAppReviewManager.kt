package review

import android.app.Activity
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import store.AppStore

/** Asks the app store for its in-app review sheet (MainActivity's startup prompt). */
class InAppReviewManager @Inject constructor(@ApplicationContext context: Context) {
    private val store = AppStore(context)

    fun requestReview(activity: Activity) {
        store.launchReview(activity)
    }
}
