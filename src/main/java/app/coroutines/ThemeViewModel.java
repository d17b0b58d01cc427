/*
 * Holds a list of TextItem in a state flow that starts empty, with a read-only view, and loads
 * nothing itself. themeState and themeFlow are the same objects as itemsState and items, and
 * repository is primaryHolder.
 */
package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.collections.ListsKt;
import java.util.List;

import app.model.TextItem;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ThemeViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(ListsKt.EMPTY_LIST);
    public final StateFlow items = FlowKt.asStateFlow(this.itemsState);
    /** The names the pilgrimage reader's jobs use: the settings holder and the paragraphs. */
    public final CallbackHolder repository;
    /**
     * These must stay below itemsState and items, because initializers run in textual order and an
     * earlier placement would copy null.
     */
    public final MutableStateFlow<List<TextItem>> themeState = this.itemsState;
    public final StateFlow<List<TextItem>> themeFlow = this.items;

    public ThemeViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.repository = primaryHolder;
    }
}
