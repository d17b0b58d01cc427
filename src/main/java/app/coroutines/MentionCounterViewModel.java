/*
 * Holds the current Mention in a MutableStateFlow, published read-only through mention, starting
 * from a fixed initial Mention. The increment, decrement and reset coroutines read the counter
 * from mentionState and pass the new value to setCounter, which hands it to updateTasbihatJob.
 * When the view model is cleared while mention 10 or 11 is current, onCleared launches a reset job
 * that is detached from viewModelScope's cancellation. The alias fields refer to the same holder
 * and flow objects under the names other code uses.
 */
package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import runtime.NullChecks;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.NonCancellable;
import coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import app.di.StateHolder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.mention.Mention;

public final class MentionCounterViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final StateHolder floatingMentionCounterController;
    public final MutableStateFlow<Mention> mentionState;
    public final StateFlow<Mention> mention;
    /** The names the counter's jobs and screen use for the holders and the current mention. */
    public final CallbackHolder repository;
    public final CallbackHolder settings;
    public final StateFlow<Mention> stateFlow;
    public final MutableStateFlow<Mention> state;

    public MentionCounterViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, StateHolder floatingMentionCounterController) {
        NullChecks.checkNotNullParameter("floatingMentionCounterController", floatingMentionCounterController);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.repository = primaryHolder;
        this.settings = secondaryHolder;
        this.floatingMentionCounterController = floatingMentionCounterController;
        // Every flow and alias shares this one initial Mention until mentionState is written.
        this.mentionState = StateFlowKt.MutableStateFlow(new Mention(0, 0, 100, 96, 0, "", "", null));
        this.mention = FlowKt.asStateFlow(this.mentionState);
        this.stateFlow = this.mention;
        this.state = this.mentionState;
    }

    /**
     * Called by the counter coroutines with their captured view model; the update itself runs in
     * updateTasbihatJob.
     */
    public static final void setCounter(MentionCounterViewModel viewModel, int counter) {
        UpdateTasbihatJobKt.updateTasbihatJob(viewModel, counter);
    }

    // For mentions 10 and 11 the counter is reset in a job that outlives the view model
    @Override
    public final void onCleared() {
        // The id is read once here, and the lambda below uses this captured value.
        int mentionId = ((Mention) this.mentionState.getValue()).mentionId;
        if (mentionId != 10 && mentionId != 11) {
            return;
        }
        CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        NonCancellable detachedJob = NonCancellable.INSTANCE;
        // plus(NonCancellable) replaces the scope's Job, so the launched coroutine is not a child
        // of viewModelScope and is not cancelled with it.
        CoroutineContext scopeContext = viewModelScope.getCoroutineContext().plus(detachedJob);
        CoroutineContext dispatcher = Dispatchers.BACKGROUND;
        Function2 block = (scope, cont) -> ResetTasbihatCounterJobKt.resetTasbihatCounterJob(this, mentionId, (Continuation) cont);
        CoroutineStart startOption = CoroutineStart.UNDISPATCHED;
        // 2 & 1 is 0, so dispatcher keeps Dispatchers.BACKGROUND. 2 & 2 below is 2, so startOption
        // is switched from UNDISPATCHED to DEFAULT.
        int i2 = 2 & 1;
        if (i2 != 0) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        int i3 = 2 & 2;
        if (i3 != 0) {
            startOption = CoroutineStart.DEFAULT;
        }
        CoroutineContext context = CoroutineLauncher.combineContext(scopeContext, dispatcher, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // If the merged context carries no ContinuationInterceptor, Dispatchers.DEFAULT is added,
        // so the coroutine always has a dispatcher.
        if (context != defaultDispatcher && context.get(ContinuationInterceptor.Key) == null) {
            context = context.plus(defaultDispatcher);
        }
        // With DEFAULT the coroutine starts at once; only LAZY would defer the start.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, startOption, block);
    }
}
