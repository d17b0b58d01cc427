package app.fragment.coroutine;

import android.text.Editable;
import android.text.TextWatcher;

import app.coroutines.PilgrimagesViewModel;
import app.coroutines.QueryEmitter;
import app.coroutines.QuranViewModel;
import app.coroutines.StoreStringJob;

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;
import com.dortania.salawatcount.ui.fragment.QuranFragment;

/**
 * Forwards every text change in a search field to its view model. kind 0 is the pilgrimages
 * screen, any other kind the Quran screen.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final app.bridge.A_2 fragment;

    public SearchTextWatcher(int kind, app.bridge.A_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged acts; the before and after callbacks do nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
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
                PilgrimagesViewModel pilgrimagesViewModel = (PilgrimagesViewModel) pilgrimagesFragment.viewModel.getValue();
                // String.valueOf turns a null sequence into the text "null".
                String query = String.valueOf(charSequence);
                // Each change launches its own job in the view model's scope. Nothing here cancels
                // earlier jobs, so jobs from quick keystrokes may overlap.
                p3.A_2.n(androidx.lifecycle.O_2.g(pilgrimagesViewModel), p3.H_2.b, new StoreStringJob(pilgrimagesViewModel, query, null), 2);
                break;
            default:
                QuranFragment quranFragment = (QuranFragment) fragment;
                QuranViewModel quranViewModel = (QuranViewModel) quranFragment.viewModel.getValue();
                String suraQuery = String.valueOf(charSequence);
                p3.A_2.n(androidx.lifecycle.O_2.g(quranViewModel), p3.H_2.b, new QueryEmitter(quranViewModel, suraQuery, null), 2);
                break;
        }
    }
}
