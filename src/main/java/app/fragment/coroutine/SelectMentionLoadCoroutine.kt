/*
 * Collects sessionFlow into a mode-0 MentionObserver, suspending until collection ends.
 */
package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.SelectMentionFragment

suspend fun SelectMentionFragment.loadSelectMention() {
    viewModel.value.sessionFlow.collect(MentionObserver(this, 0))
}
