package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.di.MentionMode;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/** The sort sheet's view model: it saves the chosen sort type of the mention list. */
public final class MentionSortViewModel extends ViewModel {
    public final CallbackHolder target;

    public MentionSortViewModel(CallbackHolder target) {
        this.target = target;
    }

    public final Job setSortMode(MentionMode mode) {
        return CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, (scope, cont) -> new StateObserver(this, mode).observe((Continuation) cont), 3);
    }
}
