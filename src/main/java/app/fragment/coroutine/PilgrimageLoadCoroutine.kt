/*
 * Collects the view model's themeFlow into a mode-1 PilgrimageObserver until cancelled.
 */
package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.PilgrimageFragment

suspend fun PilgrimageFragment.loadPilgrimage() {
    viewModel.value.themeFlow.collect(PilgrimageObserver(this, 1))
}
