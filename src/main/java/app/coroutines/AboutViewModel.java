/*
 * Holds one injected CallbackHolder as repository and defines no behaviour beyond storing it.
 */
package app.coroutines;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;

public final class AboutViewModel extends ViewModel {
    public final CallbackHolder repository;

    public AboutViewModel(CallbackHolder holder) {
        this.repository = holder;
    }
}
