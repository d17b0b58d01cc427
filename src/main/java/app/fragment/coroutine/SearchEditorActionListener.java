/*
 * Handles the keyboard's action key in the search fields of the pilgrimages and Quran screens,
 * picked by kind. On the search action it hides the soft keyboard through the fragment's activity
 * and clears focus from the field given at construction.
 */
package app.fragment.coroutine;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.coroutines.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;
import com.dortania.salawatcount.ui.fragment.QuranFragment;

import fragments.BaseFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * The field whose focus is cleared. This is the field passed in at construction, not the
     * TextView the callback receives.
     */
    public final TextInputEditText editText;

    public SearchEditorActionListener(BaseFragment fragment, TextInputEditText editText, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions fall through without hiding
                // anything.
                if (actionId == 3) {
                    FragmentActivity activity = ((PilgrimagesFragment) fragment).getActivity();
                    // getActivity is null when the fragment is detached. The keyboard step is then
                    // skipped, but focus is still cleared.
                    if (activity != null) {
                        ViewUtils.hideKeyboard(activity);
                    }
                    this.editText.clearFocus();
                    break;
                }
                break;
            default:
                if (actionId == 3) {
                    FragmentActivity quranActivity = ((QuranFragment) fragment).getActivity();
                    if (quranActivity != null) {
                        ViewUtils.hideKeyboard(quranActivity);
                    }
                    this.editText.clearFocus();
                    break;
                }
                break;
        }
        // Returns true for every action id, so the event is reported as handled even when nothing
        // was done.
        return true;
    }
}
