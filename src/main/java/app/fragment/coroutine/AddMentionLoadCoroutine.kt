/*
 * Collects the repository's mention flow for the fragment's hintMode into a mode-1 UiUpdater,
 * suspending until collection ends or is cancelled.
 */
package app.fragment.coroutine

import app.datastore.UiUpdater
import com.dortania.salawatcount.databinding.MentionBinding
import com.dortania.salawatcount.ui.fragment.AddMentionFragment

suspend fun AddMentionFragment.loadAddMention(binding: MentionBinding) =
    viewModel.value.repository
        .observeMention(hintMode)
        .collect(UiUpdater(1, binding))
