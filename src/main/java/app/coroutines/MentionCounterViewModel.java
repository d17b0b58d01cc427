package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import runtime.NullChecks;
import coroutines.CoroutineLauncher;
import app.di.StateHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.mention.Mention;

/**
 * Holds the current Mention in a state flow; counter changes go through setCounter.
 */
public final class MentionCounterViewModel extends ViewModel {
    public final CallbackHolder repository;
    public final CallbackHolder settings;
    public final StateHolder floatingMentionCounterController;
    public final MutableStateFlow<Mention> mentionState;
    public final StateFlow<Mention> stateFlow;

    public MentionCounterViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, StateHolder floatingMentionCounterController) {
        NullChecks.checkNotNullParameter("floatingMentionCounterController", floatingMentionCounterController);
        this.repository = primaryHolder;
        this.settings = secondaryHolder;
        this.floatingMentionCounterController = floatingMentionCounterController;
        // The flow starts with a non-null Mention, so readers cast getValue() without a null
        // check.
        this.mentionState = StateFlowKt.MutableStateFlow(new Mention(0, 0, 100, 96, 0, "", "", null));
        this.stateFlow = FlowKt.asStateFlow(this.mentionState);
    }

    /**
     * Each call launches a job in this view model's scope, and the update is handed to that job
     * rather than applied here.
     */
    public static final void setCounter(MentionCounterViewModel viewModel, int counter) {
        UpdateTasbihatJobKt.updateTasbihatJob(viewModel, counter);
    }

    // For mentions 10 and 11 the counter is reset in a job that outlives the view model
    @Override
    public final void onCleared() {
        // The mention id is read at clear time; any other id leaves nothing to do.
        int mentionId = ((Mention) this.mentionState.getValue()).mentionId;
        if (mentionId != 10 && mentionId != 11) {
            return;
        }
        // NonCancellable joins the scope context; this is what lets the reset outlive the view
        // model, which has already cancelled its scope here.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(NonCancellable.INSTANCE), (scope, cont) -> ResetTasbihatCounterJobKt.resetTasbihatCounterJob(this, mentionId, (Continuation) cont), 2);
    }
}
