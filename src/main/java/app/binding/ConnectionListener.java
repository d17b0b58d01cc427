/*
 * Holds the feedback form's inflated views, so the dialog reads them through fields instead of
 * repeated lookups. Every field is final and set once in the constructor, including the input and
 * its surrounding layout.
 */
package app.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the feedback form (layout dialog_add_surah): its text field and send button.
 */
public final class ConnectionListener {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final TextInputEditText input;
    public final ImageView close;
    public final TextInputLayout inputLayout;

    public ConnectionListener(ConstraintLayout root, MaterialButton saveButton, TextInputEditText input,
            ImageView close, TextInputLayout inputLayout) {
        this.root = root;
        this.saveButton = saveButton;
        this.input = input;
        this.close = close;
        this.inputLayout = inputLayout;
    }
}
