package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import java.util.List;

import app.model.TextItem;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemeViewModel extends ViewModel {
    public final CallbackHolder repository;
    public final CallbackHolder secondaryHolder;
    /**
     * Items start as an empty list, never null, and are exposed read-only through themeFlow.
     */
    public final MutableStateFlow<List<TextItem>> themeState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlow<List<TextItem>> themeFlow = FlowKt.asStateFlow(this.themeState);

    public ThemeViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.repository = primaryHolder;
        this.secondaryHolder = secondaryHolder;
    }
}
