/*
 * Collects actionFlow into a mode-1 MentionObserver, suspending until collection ends.
 */
package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.SelectMentionFragment

suspend fun SelectMentionFragment.refreshSelectMention() {
    viewModel.value.actionFlow.collect(MentionObserver(this, 1))
}
