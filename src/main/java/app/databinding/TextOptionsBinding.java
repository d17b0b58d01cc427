/*
 * Keeps the text options sheet's root, its close icon and the copy and share texts. Each is set
 * once through the constructor and never reassigned.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the text options sheet (text_options_bottom_sheet).
 */
public final class TextOptionsBinding {
    public final ConstraintLayout root;
    public final ImageView closeIcon;
    public final TextView copyText;
    public final TextView shareText;

    /**
     * Arguments are stored exactly as given, in field order.
     */
    public TextOptionsBinding(ConstraintLayout root, ImageView closeIcon, TextView copyText, TextView shareText) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.copyText = copyText;
        this.shareText = shareText;
    }
}
