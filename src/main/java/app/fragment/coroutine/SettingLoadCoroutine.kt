/*
 * Collects the repository's settings flow into a mode-3 UiUpdater for the given fragment until
 * cancelled.
 */
package app.fragment.coroutine

import app.datastore.UiUpdater
import com.dortania.salawatcount.ui.fragment.SettingFragment

suspend fun loadSettings(fragment: SettingFragment) =
    fragment.viewModel.value.repository
        .observeSettings()
        .collect(UiUpdater(3, fragment))
