package app.coroutines;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.checks.NullChecks;
import app.collections.ListsKt;
import app.concurrency.CoroutineLauncher;
import app.concurrency.Dispatchers;
import app.flow.MutableStateFlow;
import app.flow.ReadonlyStateFlow;
import app.flow.StateFlowKt;

public final class ProfileViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow itemsState;
    public final ReadonlyStateFlow items;

    /**
     * Only savedStateHandle is checked for null; the holders are stored as given.
     */
    public ProfileViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, SavedStateHandle savedStateHandle) {
        NullChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.savedStateHandle = savedStateHandle;
        // Items start as an empty list, never null.
        this.itemsState = StateFlowKt.MutableStateFlow(ListsKt.EMPTY_LIST);
        this.items = new ReadonlyStateFlow(this.itemsState);
        // The sura list loader runs on the background dispatcher and is launched once, at
        // construction.
        CoroutineLauncher.launch(androidx.lifecycle.O_2.g(this), Dispatchers.BACKGROUND, new SuraListLoader(this, null), 2);
    }
}
