package app.actions

import app.dialog.DonateDialog
import app.mention.MentionUiAction
import com.dortania.salawatcount.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The drawer's donate item: reads the donations already made, then shows the donate dialog, whose
 * purchase callback (MentionUiAction kind 1) saves the new one and thanks the user.
 */
class MainActivityCoroutine(private val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val set = activity.getSettingsViewModel().secondaryHolder.purchasedIds().first()
        DonateDialog(activity, set, MentionUiAction(set, 1, activity)).show()
    }
}
