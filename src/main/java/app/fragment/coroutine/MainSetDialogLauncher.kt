/*
 * Reads the stored string set once and opens a donate dialog that gets the same set directly and
 * through its action.
 */
package app.fragment.coroutine

import app.bridge.CallbackHolder
import app.datastore.MappedFlow
import app.dialog.DonateDialog
import app.mention.MentionUiAction
import app.settings.SettingsRepository
import com.dortania.salawatcount.ui.fragment.MainFragment
import kotlinx.coroutines.flow.first

internal suspend fun MainSetDialogLauncher(f: MainFragment) {
    // The repository is unwrapped through its callback holder, and either cast throws
    // ClassCastException if the target has another type.
    val store = (f.viewModel.value.repository.target as CallbackHolder).target as SettingsRepository;
    // first() suspends until the mapped data flow emits, then keeps only that one value.
    val set = MappedFlow<Set<String>>(store.dataStore.data, store, 1).first();
    DonateDialog(f.requireActivity(), set, MentionUiAction(set, 4, f)).show()
}
