/*
 * Feeds search-field text into a view model on each keystroke, picked by kind: kind 0 for the
 * pilgrimages screen, any other kind for the Quran screen. Only onTextChanged acts; the other two
 * TextWatcher callbacks do nothing.
 */
package app.fragment.coroutine;

import kotlin.coroutines.Continuation;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.PilgrimagesViewModel;
import app.coroutines.QueryEmitter;
import app.coroutines.QuranViewModel;
import app.coroutines.StoreStringJobKt;

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;
import com.dortania.salawatcount.ui.fragment.QuranFragment;

import coroutines.CoroutineLauncher;
import fragments.BaseFragment;
import kotlinx.coroutines.Dispatchers;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final BaseFragment fragment;

    public SearchTextWatcher(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads kind and does nothing else; no kind reacts after a change.
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0:
                PilgrimagesFragment pilgrimagesFragment = (PilgrimagesFragment) fragment;
                // The view model is fetched for each change, not cached in the watcher.
                PilgrimagesViewModel pilgrimagesViewModel = (PilgrimagesViewModel) pilgrimagesFragment.viewModel.getValue();
                String query = String.valueOf(charSequence);
                // Kind 0 passes the whole current text, not the changed part, to storeStringJob.
                StoreStringJobKt.storeStringJob(pilgrimagesViewModel, query);
                break;
            default:
                QuranFragment quranFragment = (QuranFragment) fragment;
                QuranViewModel quranViewModel = (QuranViewModel) quranFragment.viewModel.getValue();
                String suraQuery = String.valueOf(charSequence);
                // Each keystroke launches a new coroutine on the IO dispatcher in the view model's
                // scope. Coroutines from earlier keystrokes are not cancelled here, and they end
                // when that scope does.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(quranViewModel), Dispatchers.getIO(), (scope, continuation) -> new QueryEmitter(quranViewModel, suraQuery).emit((Continuation) continuation), 2);
                break;
        }
    }
}
