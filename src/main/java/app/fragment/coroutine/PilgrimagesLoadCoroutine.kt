/*
 * Collects pilgrimagesFlow into a mode-0 PilgrimageChipsUpdater, suspending until collection ends.
 */
package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment

suspend fun PilgrimagesFragment.loadPilgrimages() {
    viewModel.value.pilgrimagesFlow.collect(PilgrimageChipsUpdater(this, 0))
}
