/*
 * Collects the settings observation flow, passing each emitted value to an observer built with the
 * fragment and 2.
 */
package app.fragment.coroutine

import app.fragment.coroutine.MentionObserver2
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment

internal suspend fun MentionResultObserver(f: MentionCounterFragment) { f.viewModel.settings.observe().collect(MentionObserver2(f, 2)) }
