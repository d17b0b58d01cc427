/*
 * Collects the floating counter controller's state and forwards each value to an observer built
 * with the fragment and 3.
 */
package app.fragment.coroutine

import app.fragment.coroutine.MentionObserver2
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment

internal suspend fun MentionTimerObserver(f: MentionCounterFragment) { f.viewModel.floatingMentionCounterController.state.collect(MentionObserver2(f, 3)) }
