package app.coroutines;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.bridge.CallbackHolder;
import app.di.MentionMode;
import app.mention.Mention;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionViewModel extends ViewModel {
    public final CallbackHolder repository;
    public final CallbackHolder secondaryHolder;
    /**
     * Both flows start at null, so collectors must accept a null first value.
     */
    public final MutableStateFlow<MentionMode> sortMode = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<MentionMode> actionFlow = FlowKt.asStateFlow(this.sortMode);
    public final MutableStateFlow<List<Mention>> items = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<List<Mention>> sessionFlow = FlowKt.asStateFlow(this.items);

    public SessionViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.repository = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        // The combined search is launched once, from the constructor, in the scope returned for
        // this view model.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, (scope, cont) -> new CombinedSearch(this).combine((Continuation) cont), 3);
    }
}
