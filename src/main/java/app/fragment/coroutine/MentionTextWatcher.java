/*
 * Validates one text field of the add-mention form after each edit, chosen by kind. Kind 0 checks
 * the name, kind 1 the said number, and any other kind the max number. The watcher reads the field
 * from the binding and shows that field's error string when the text is blank; otherwise it sets
 * an empty message. The before-change and during-change callbacks do nothing for any kind.
 */
package app.fragment.coroutine;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.ui.fragment.AddMentionFragment;

import app.coroutines.ViewUtils;
import com.dortania.salawatcount.databinding.MentionBinding;

import kotlin.text.StringsKt;

public final class MentionTextWatcher implements TextWatcher {
    /**
     * The kind ties the watcher to one input and its layout, so each field needs its own instance.
     */
    public final int kind;
    public final MentionBinding binding;
    public final AddMentionFragment fragment;

    public MentionTextWatcher(MentionBinding binding, AddMentionFragment addMentionFragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = addMentionFragment;
    }

    private final void beforeNameChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeSaidNumberChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeMaxNumberChanged(int start, int count, int after, CharSequence text) {}

    private final void onNameChanged(int start, int before, int count, CharSequence text) {}

    private final void onSaidNumberChanged(int start, int before, int count, CharSequence text) {}

    private final void onMaxNumberChanged(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable s5) {
        switch (this.kind) {
            case 0:
                // The text comes from the binding, not from the Editable argument. Blank includes
                // whitespace-only text, so "   " gets the error just like an empty field.
                if (StringsKt.isBlank(String.valueOf(this.binding.input3.getText()))) {
                    TextInputLayout tilMentionName = this.binding.textInputLayout3;
                    String string = this.fragment.getString(2131951732);
                    ViewUtils.setError(tilMentionName, string);
                    break;
                } else {
                    TextInputLayout tilMentionName2 = this.binding.textInputLayout3;
                    // Non-blank text sets an empty message in place of the error string.
                    ViewUtils.setError(tilMentionName2, "");
                    break;
                }
            case 1:
                // Kind 1 checks input5 and reports on textInputLayout5 with its own message.
                if (StringsKt.isBlank(String.valueOf(this.binding.input5.getText()))) {
                    TextInputLayout tilSaidNumber = this.binding.textInputLayout5;
                    String string2 = this.fragment.getString(2131951733);
                    ViewUtils.setError(tilSaidNumber, string2);
                    break;
                } else {
                    TextInputLayout tilSaidNumber2 = this.binding.textInputLayout5;
                    ViewUtils.setError(tilSaidNumber2, "");
                    break;
                }
            default:
                // Every kind above 1 checks input2 against textInputLayout2.
                if (StringsKt.isBlank(String.valueOf(this.binding.input2.getText()))) {
                    TextInputLayout tilMaxNumber = this.binding.textInputLayout2;
                    String string3 = this.fragment.getString(2131951731);
                    ViewUtils.setError(tilMaxNumber, string3);
                    break;
                } else {
                    TextInputLayout tilMaxNumber2 = this.binding.textInputLayout2;
                    ViewUtils.setError(tilMaxNumber2, "");
                    break;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Every kind ignores this callback; validation waits until afterTextChanged, when the edit
        // is complete.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
