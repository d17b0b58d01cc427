/*
 * Keeps two state flows that start as null, the sort mode and the sorted mention list, each with a
 * read-only view. On construction it launches CombinedSearch.combine on viewModelScope to work
 * with them. sortMode, actionFlow, items and sessionFlow are the same four flow objects under
 * other names, and repository is primaryHolder.
 */
package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import java.util.List;

import app.di.MentionMode;
import app.mention.Mention;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final MutableStateFlow searchState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow search = FlowKt.asStateFlow(this.searchState);
    public final MutableStateFlow resultState = StateFlowKt.MutableStateFlow(null);
    public final StateFlow result = FlowKt.asStateFlow(this.resultState);
    /** The names the list's jobs and screen use: the holders, the sort mode and the sorted mentions. */
    public final CallbackHolder repository;
    /**
     * Field initializers run in textual order, so these aliases must stay below the fields they
     * copy, or they would hold null.
     */
    public final MutableStateFlow<MentionMode> sortMode = this.searchState;
    public final StateFlow<MentionMode> actionFlow = this.search;
    public final MutableStateFlow<List<?>> items = this.resultState;
    public final StateFlow<List<?>> sessionFlow = this.result;

    public SessionViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.repository = primaryHolder;
        // All field initializers and the holder assignments have run by this point, so the
        // launched search sees a fully built view model.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, (scope, cont) -> new CombinedSearch(this).combine((Continuation) cont), 3);
    }
}
