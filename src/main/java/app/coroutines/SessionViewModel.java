package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.concurrency.CoroutineLauncher;
import app.flow.MutableStateFlow;
import app.flow.ReadonlyStateFlow;
import app.flow.StateFlowKt;

public final class SessionViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    /**
     * Both flows start at null, so collectors must accept a null first value.
     */
    public final MutableStateFlow searchState = StateFlowKt.MutableStateFlow(null);
    public final ReadonlyStateFlow search = new ReadonlyStateFlow(this.searchState);
    public final MutableStateFlow resultState = StateFlowKt.MutableStateFlow(null);
    public final ReadonlyStateFlow result = new ReadonlyStateFlow(this.resultState);

    public SessionViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder) {
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        // The combined search is launched once, from the constructor, in the scope returned for
        // this view model.
        CoroutineLauncher.launch(androidx.lifecycle.O_2.g(this), null, new CombinedSearch(this, null), 3);
    }
}
