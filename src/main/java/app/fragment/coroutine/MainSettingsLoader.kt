/*
 * Loads the settings once, copies them with the first-launch flag turned off, and hands that copy
 * to a fetch started in the view model's scope.
 */
package app.fragment.coroutine

import app.coroutines.FetchCoroutine
import app.bridge.CallbackHolder
import app.datastore.MappedFlow
import app.settings.SettingsRepository
import com.dortania.salawatcount.ui.fragment.MainFragment
import kotlinx.coroutines.flow.first
import settings.AppSettings
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun MainSettingsLoader(f: MainFragment) {
    val vm = f.viewModel.value;
    // Both casts throw ClassCastException when the repository target is not a settings store
    // behind a callback holder.
    val store = (vm.repository.target as CallbackHolder).target as SettingsRepository;
    // Reads the stored settings, clears the flag and saves them again
    val settings = MappedFlow<AppSettings>(store.dataStore.data, store, 2).first().copy(firstLaunch = false);
    // Launching in viewModelScope makes the fetch a child of the view model's scope, so it runs on
    // after this suspend call returns.
    vm.viewModelScope.launch { FetchCoroutine(vm, settings) }
}
