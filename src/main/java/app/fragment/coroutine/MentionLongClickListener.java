/*
 * Builds text on a long press and passes it to fragment.navigateWithText, choosing the content by
 * kind. Kind 0 takes the current mention from the view model's state flow and writes its name, its
 * translation when that is not blank, and its maximum when shown. Kind 1 and other kinds build
 * fixed text from string resources, placing the same keyword string between a prefix and a suffix
 * on each line. Kind 1 has three such lines and the default has four. Every branch returns true,
 * so the long press is consumed.
 */
package app.fragment.coroutine;

import android.view.View;

import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import databinding.MentionCounterBinding;
import kotlinx.coroutines.flow.StateFlow;
import app.mention.Mention;
import runtime.NullChecks;
import text.StringUtils;

public final class MentionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final MentionCounterFragment fragment;

    public MentionLongClickListener(MentionCounterFragment mentionCounterFragment, int kind) {
        this.kind = kind;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                MentionCounterFragment fragment = this.fragment;
                // The value is read once from the state flow, so the text reflects the mention at
                // the moment of the press.
                Object state = fragment.getViewModel().stateFlow;
                Mention mention = (Mention) ((StateFlow) state).getValue();
                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    int visibility = binding.tvMaxCount.getVisibility();
                    // View.VISIBLE is 0, so z is true only when the max count label is visible,
                    // not when it is INVISIBLE or GONE.
                    boolean z = visibility == 0;
                    // Example: a max of 100 gives "100 " followed by the unit string.
                    String maxItem = mention.max + " " + fragment.getString(2131951905);
                    StringBuilder sb = new StringBuilder();
                    sb.append(fragment.getString(2131951804));
                    sb.append("\n");
                    sb.append(mention.mentionName);
                    String str = mention.translation;
                    // A blank or whitespace-only translation leaves out its whole section, header
                    // included.
                    if (!StringUtils.isBlank(str)) {
                        sb.append("\n\n");
                        sb.append(fragment.getString(2131952017));
                        sb.append("\n");
                        sb.append(str);
                    }
                    // The maximum is only included while it is shown on screen.
                    if (z) {
                        sb.append("\n\n");
                        sb.append(fragment.getString(2131951706));
                        sb.append("\n");
                        sb.append(maxItem);
                    }
                    fragment.navigateWithText(sb.toString());
                }
                return true;

            case 1:
                MentionCounterFragment fragment2 = this.fragment;
                String keyword = fragment2.getString(2131951712);
                NullChecks.checkNotNullExpressionValue("getString(...)", keyword);
                // The text is a title and a blank line, then three lines, each made of a prefix
                // string, the keyword and a suffix string. The second and third lines share a
                // suffix.
                String text = fragment2.getString(2131952007) + "\n\n" + fragment2.getString(2131952001) + keyword + fragment2.getString(2131951908) + "\n" + fragment2.getString(2131952002) + keyword + fragment2.getString(2131951907) + "\n" + fragment2.getString(2131952003) + keyword + fragment2.getString(2131951907);
                fragment2.navigateWithText(text);
                return true;

            default:
                MentionCounterFragment fragment3 = this.fragment;
                String keyword2 = fragment3.getString(2131951712);
                NullChecks.checkNotNullExpressionValue("getString(...)", keyword2);
                // This follows the same pattern as kind 1, with a different title and four lines
                // that all end with one shared suffix.
                String text2 = fragment3.getString(2131952006) + "\n\n" + fragment3.getString(2131952001) + keyword2 + fragment3.getString(2131951906) + "\n" + fragment3.getString(2131952002) + keyword2 + fragment3.getString(2131951906) + "\n" + fragment3.getString(2131952003) + keyword2 + fragment3.getString(2131951906) + "\n" + fragment3.getString(2131952004) + keyword2 + fragment3.getString(2131951906);
                fragment3.navigateWithText(text2);
                return true;
        }
    }
}
