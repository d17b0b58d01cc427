/*
 * On a long press, trims the binding's quote header and body text, joins them with one blank line
 * and passes the result to fragment.navigateWithText. Example: "  Title " and "Body\n" become
 * "Title\n\nBody".
 */
package app.fragment.coroutine;

import android.view.View;

import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import databinding.MentionCounterBinding;
import text.StringUtils;

public final class MentionCopyLongClickListener implements View.OnLongClickListener {
    public final MentionCounterBinding binding;
    public final MentionCounterFragment fragment;

    public MentionCopyLongClickListener(MentionCounterFragment mentionCounterFragment, MentionCounterBinding binding) {
        this.binding = binding;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        MentionCounterBinding binding = this.binding;
        String text = StringUtils.trim(binding.quoteHeaderText.getText().toString()).toString() + "\n\n" + StringUtils.trim(binding.quoteBodyText.getText().toString()).toString();
        this.fragment.navigateWithText(text);
        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true;
    }
}
