/*
 * Stores one injected CallbackHolder as repository; the view model adds no behaviour.
 */
package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;

public final class HomeViewModel extends ViewModel {
    public final CallbackHolder repository;

    public HomeViewModel(CallbackHolder holder) {
        this.repository = holder;
    }
}
