package app.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a pilgrimage list card (item_pilgrimage).
 */
public final class PilgrimageCardBinding {
    public final MaterialCardView root;
    public final TextView title;

    public PilgrimageCardBinding(MaterialCardView root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
