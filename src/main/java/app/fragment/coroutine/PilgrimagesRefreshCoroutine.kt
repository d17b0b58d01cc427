/*
 * Collects refreshFlow into a mode-1 PilgrimageChipsUpdater, suspending until collection ends.
 */
package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment

suspend fun PilgrimagesFragment.refreshPilgrimages() {
    viewModel.value.refreshFlow.collect(PilgrimageChipsUpdater(this, 1))
}
