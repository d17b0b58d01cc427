package viewmodel;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;

/**
 * View model of the sort sheet: holds the settings repository that the chosen order is saved to.
 */
public final class MentionSortViewModel extends ViewModel {
    public final CallbackHolder target;

    public MentionSortViewModel(CallbackHolder target) {
        this.target = target;
    }
}
