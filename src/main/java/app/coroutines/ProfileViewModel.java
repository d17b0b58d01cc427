/*
 * Exposes a list of Ayah as a read-only StateFlow that starts empty, with profileFlow and
 * repository as aliases of items and primaryHolder. The constructor starts SuraListLoader on
 * viewModelScope with Dispatchers.BACKGROUND. Loading therefore begins as soon as the view model
 * exists, and the job ends with that scope.
 */
package app.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import runtime.NullChecks;
import app.collections.ListsKt;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import java.util.List;
import app.quran.Ayah;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow<List<Ayah>> itemsState;
    public final StateFlow<List<Ayah>> items;
    /** The names the sura reader's jobs use: the settings holder and the ayat. */
    public final CallbackHolder repository;
    public final StateFlow<List<Ayah>> profileFlow;

    public ProfileViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, SavedStateHandle savedStateHandle) {
        NullChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.repository = primaryHolder;
        this.savedStateHandle = savedStateHandle;
        // items only changes through itemsState, so readers see this empty list until something
        // writes to it.
        this.itemsState = StateFlowKt.MutableStateFlow(ListsKt.EMPTY_LIST);
        this.items = FlowKt.asStateFlow(this.itemsState);
        this.profileFlow = this.items;
        // Launched last, after every field is assigned, so the loader sees a fully built view
        // model.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.BACKGROUND, new SuraListLoader(this, null), 2);
    }
}
