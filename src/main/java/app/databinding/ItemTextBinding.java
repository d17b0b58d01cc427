package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the reader rows (item_paragraph, item_ayah): the mark icon, the text and its
 * caption.
 */
public final class ItemTextBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView text;
    public final TextView caption;

    public ItemTextBinding(ConstraintLayout root, ImageView icon, TextView text, TextView caption) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.caption = caption;
    }
}
