package app.actions

import com.dortania.salawatcount.ui.MainActivity

/**
 * MainActivity's callback handed to the rate dialog (kind 1): the user rated the app, which is
 * saved so the start-up rating prompt is not shown again.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.getSettingsViewModel().updateSetting(activity.setting.copy(rated = true))
    }
}
