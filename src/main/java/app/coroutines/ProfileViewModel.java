package app.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import java.util.List;

import app.quran.Ayah;
import coroutines.CoroutineLauncher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import runtime.NullChecks;

public final class ProfileViewModel extends ViewModel {
    public final CallbackHolder repository;
    public final CallbackHolder secondaryHolder;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow<List<Ayah>> itemsState;
    public final StateFlow<List<Ayah>> profileFlow;

    /**
     * Only savedStateHandle is checked for null; the holders are stored as given.
     */
    public ProfileViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, SavedStateHandle savedStateHandle) {
        NullChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        this.repository = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.savedStateHandle = savedStateHandle;
        // Items start as an empty list, never null.
        this.itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.profileFlow = FlowKt.asStateFlow(this.itemsState);
        // The sura list loader runs on the background dispatcher and is launched once, at
        // construction.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), new SuraListLoader(this, null), 2);
    }
}
