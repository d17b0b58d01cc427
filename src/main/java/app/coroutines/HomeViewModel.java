package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;

/**
 * Holds only the callback holder and starts no work.
 */
public final class HomeViewModel extends ViewModel {
    public final CallbackHolder holder;

    public HomeViewModel(CallbackHolder holder) {
        this.holder = holder;
    }
}
