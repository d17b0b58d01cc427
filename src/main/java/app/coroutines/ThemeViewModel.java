package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.collections.ListsKt;
import app.flow.MutableStateFlow;
import app.flow.ReadonlyStateFlow;
import app.flow.StateFlowKt;

public final class ThemeViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    /**
     * Items start as an empty list, never null, and are exposed read-only through items.
     */
    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(ListsKt.EMPTY_LIST);
    public final ReadonlyStateFlow items = new ReadonlyStateFlow(this.itemsState);

    public ThemeViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
    }
}
