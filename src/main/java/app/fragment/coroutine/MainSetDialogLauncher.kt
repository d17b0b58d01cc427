package app.fragment.coroutine

import app.datastore.MappedFlow
import app.dialog.DonateDialog
import app.mention.MentionUiAction
import com.dortania.salawatcount.ui.fragment.MainFragment
import kotlinx.coroutines.flow.first

internal suspend fun MainSetDialogLauncher(f: MainFragment) {
    val store = f.viewModel.value.repository.target.store;
    // first() takes a single snapshot, so the dialog does not see later changes to the stored
    // value.
    val set = MappedFlow(store.dataStore.flow(), store, 1).first();
    DonateDialog(f.L(), set, MentionUiAction(set, 4, f)).show()
}
