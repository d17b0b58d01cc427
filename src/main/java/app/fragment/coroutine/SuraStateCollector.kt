/*
 * Feeds the repository's observed values to a sura observer built with 0 until the flow ends or is
 * cancelled.
 */
package app.fragment.coroutine

import app.fragment.coroutine.SuraObserver
import com.dortania.salawatcount.ui.fragment.SuraFragment

internal suspend fun SuraStateCollector(f: SuraFragment) { f.viewModel.value.repository.observe().collect(SuraObserver(f, 0)) }
