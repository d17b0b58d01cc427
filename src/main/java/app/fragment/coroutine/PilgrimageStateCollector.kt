/*
 * Collects the repository's observation flow and forwards every emission to a pilgrimage observer
 * built with the fragment and 0.
 */
package app.fragment.coroutine

import app.fragment.coroutine.PilgrimageObserver
import com.dortania.salawatcount.ui.fragment.PilgrimageFragment

internal suspend fun PilgrimageStateCollector(f: PilgrimageFragment) { f.viewModel.value.repository.observe().collect(PilgrimageObserver(f, 0)) }
