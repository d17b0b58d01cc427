/*
 * Collects quranFlow into a mode-2 UiUpdater bound to this fragment until cancelled.
 */
package app.fragment.coroutine

import app.datastore.UiUpdater
import com.dortania.salawatcount.ui.fragment.QuranFragment

suspend fun QuranFragment.loadQuran() {
    viewModel.value.quranFlow.collect(UiUpdater(2, this))
}
