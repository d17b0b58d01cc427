package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.checks.NullChecks;
import app.concurrency.CoroutineBlockRunner;
import app.concurrency.CoroutineLauncher;
import app.concurrency.CoroutineStartOption;
import app.concurrency.DetachedJob;
import app.concurrency.Dispatchers;
import app.concurrency.LazyRunner;
import app.concurrency.StandardRunner;
import app.context.CoroutineContextBlock;
import app.context.EmptyContext;
import app.context.InterceptorKey;
import app.dispatch.CoroutineContextBlockDefault;
import app.floating.FloatingMentionCounterController;
import app.flow.MutableStateFlow;
import app.flow.ReadonlyStateFlow;
import app.flow.StateFlowKt;
import app.lifecycle.ViewModelScope;
import app.mention.Mention;

/**
 * Holds the current Mention in a state flow; counter changes go through setCounter.
 */
public final class MentionCounterViewModel extends ViewModel {
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final FloatingMentionCounterController floatingMentionCounterController;
    public final MutableStateFlow mentionState;
    public final ReadonlyStateFlow mention;

    public MentionCounterViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, FloatingMentionCounterController floatingMentionCounterController) {
        NullChecks.checkNotNullParameter("floatingMentionCounterController", floatingMentionCounterController);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.floatingMentionCounterController = floatingMentionCounterController;
        // The flow starts with a non-null Mention, so readers cast getValue() without a null
        // check.
        this.mentionState = StateFlowKt.MutableStateFlow(new Mention(0, 0, 100, 96, 0, "", "", null));
        this.mention = new ReadonlyStateFlow(this.mentionState);
    }

    /**
     * Each call launches a job in this view model's scope, and the update is handed to that job
     * rather than applied here.
     */
    public static final void setCounter(MentionCounterViewModel viewModel, int counter) {
        CoroutineLauncher.launch(androidx.lifecycle.O_2.g(viewModel), null, new UpdateTasbihatJob(viewModel, counter, null), 3);
    }

    // For mentions 10 and 11 the counter is reset in a job that outlives the view model
    @Override
    public final void onCleared() {
        // The mention id is read at clear time; any other id leaves nothing to do.
        int mentionId = ((Mention) this.mentionState.getValue()).mentionId;
        if (mentionId != 10 && mentionId != 11) {
            return;
        }
        ViewModelScope viewModelScope = androidx.lifecycle.O_2.g(this);
        DetachedJob detachedJob = DetachedJob.INSTANCE;
        // DetachedJob is added to the scope context; this is what lets the reset outlive the view
        // model, as the comment above states.
        CoroutineContextBlock scopeContext = viewModelScope.coroutineContext.plus(detachedJob);
        CoroutineContextBlock dispatcher = Dispatchers.BACKGROUND;
        ResetTasbihatCounterJob block = new ResetTasbihatCounterJob(this, mentionId, null);
        CoroutineStartOption startOption = CoroutineStartOption.UNDISPATCHED;
        // 2 & 1 is 0, so the BACKGROUND dispatcher is kept.
        int i2 = 2 & 1;
        if (i2 != 0) {
            dispatcher = EmptyContext.INSTANCE;
        }
        // 2 & 2 is 2, so the start option becomes DEFAULT and UNDISPATCHED is not used.
        int i3 = 2 & 2;
        if (i3 != 0) {
            startOption = CoroutineStartOption.DEFAULT;
        }
        CoroutineContextBlock context = CoroutineLauncher.combineContext(scopeContext, dispatcher, true);
        CoroutineContextBlockDefault defaultDispatcher = Dispatchers.DEFAULT;
        // A context with no interceptor gets the default dispatcher added, unless the context
        // already is that dispatcher.
        if (context != defaultDispatcher && context.get(InterceptorKey.INSTANCE) == null) {
            context = context.plus(defaultDispatcher);
        }
        // With DEFAULT the StandardRunner branch is taken; only LAZY would defer the start.
        CoroutineBlockRunner runner = startOption == CoroutineStartOption.LAZY ? new LazyRunner(context, block) : new StandardRunner(context, true);
        runner.start(startOption, runner, block);
    }
}
