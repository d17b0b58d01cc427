package app.coroutines

import androidx.datastore.preferences.core.edit
import app.bridge.CallbackHolder
import app.mention.Mention
import app.settings.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import settings.AppSettings
import kotlin.coroutines.Continuation

/*
 * The start-up jobs of SyncViewModel and the saves the view models launch, each a coroutine body
 * built as `new X(viewModel, ..., null)` by its Java caller.
 */

/** The built-in mentions the counter modes load by id: 1 to 7 the weekdays (1 Sunday), 8 to 11 the modes. */
internal val builtInMentions = listOf(
    Mention(1, "Sunday mention", "Translation of the Sunday mention", 0, 100, "", 0),
    Mention(2, "Monday mention", "Translation of the Monday mention", 0, 100, "", 0),
    Mention(3, "Tuesday mention", "Translation of the Tuesday mention", 0, 100, "", 0),
    Mention(4, "Wednesday mention", "Translation of the Wednesday mention", 0, 100, "", 0),
    Mention(5, "Thursday mention", "Translation of the Thursday mention", 0, 100, "", 0),
    Mention(6, "Friday mention", "Translation of the Friday mention", 0, 100, "", 0),
    Mention(7, "Saturday mention", "Translation of the Saturday mention", 0, 100, "", 0),
    Mention(8, "Quote counter", "A saying to count", 0, 100, "", 0),
    Mention(9, "Match counter", "Count towards a chosen number", 0, 100, "", 0),
    Mention(10, "Salawat counter", "Three rounds up to 100", 0, 100, "", 0),
    Mention(11, "Glorification counter", "Four rounds of ten", 0, 40, "", 0),
)

/** Writes each built-in mention whose id has no row yet. */
class SeedItemsCoroutine(private val vm: SyncViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (mention in builtInMentions) {
            if (vm.primaryHolder.observeMentions(mention.mentionId).first() == null) {
                vm.primaryHolder.insertEntity(mention)
            }
        }
    }
}

/** Writes the default settings when the store holds none yet (a fresh install). */
class CheckItemCoroutine(private val vm: SyncViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = (vm.secondaryHolder.target as CallbackHolder).target as SettingsRepository
        store.dataStore.edit { if (it[store.settingsKey] == null) it[store.settingsKey] = store.gson.toJson(AppSettings()) }
    }
}

/** Saves the settings (SyncViewModel.updateSetting). */
class JobFetchCoroutine(private val vm: SyncViewModel, private val setting: AppSettings, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.secondaryHolder.saveSettings(setting)
}

/** Saves the purchased ids (MainActivity's donation). */
class SaveIdsCoroutine(private val vm: SyncViewModel, private val ids: Set<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.secondaryHolder.savePurchasedIds(ids)
}

/** Saves the purchased ids (MainFragment's donation). */
class SaveSetCoroutine(private val vm: AboutViewModel, private val ids: Set<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.savePurchasedIds(ids)
}

/** Saves the settings (MainFragment, after a donation). */
suspend fun FetchCoroutine(vm: AboutViewModel, settings: AppSettings) = vm.repository.saveSettings(settings)

/** Saves the reading settings (SettingFragment.refresh). */
class RefreshCoroutine(private val vm: PreferencesViewModel, private val settings: AppSettings, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.saveSettings(settings)
}

/** Saves a new or edited mention (the add-mention form). */
class ToggleItemCoroutine(private val mention: Mention, private val vm: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.repository.insertEntity(mention)
}
