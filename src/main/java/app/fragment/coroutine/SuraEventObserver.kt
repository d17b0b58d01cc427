/*
 * Forwards each profile flow emission to a sura observer built with 1.
 */
package app.fragment.coroutine

import app.fragment.coroutine.SuraObserver
import com.dortania.salawatcount.ui.fragment.SuraFragment

internal suspend fun SuraEventObserver(f: SuraFragment) { f.viewModel.value.profileFlow.collect(SuraObserver(f, 1)) }
