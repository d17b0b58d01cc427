/*
 * Passes each state flow emission to an observer built with 0 for as long as collection runs.
 */
package app.fragment.coroutine

import app.fragment.coroutine.MentionObserver2
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment

internal suspend fun MentionStateObserver(f: MentionCounterFragment) { f.viewModel.stateFlow.collect(MentionObserver2(f, 0)) }
