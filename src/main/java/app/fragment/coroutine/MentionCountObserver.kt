/*
 * Collects the same state flow as the state observer, but feeds each value to an observer built
 * with 1.
 */
package app.fragment.coroutine

import app.fragment.coroutine.MentionObserver2
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment

internal suspend fun MentionCountObserver(f: MentionCounterFragment) { f.viewModel.stateFlow.collect(MentionObserver2(f, 1)) }
