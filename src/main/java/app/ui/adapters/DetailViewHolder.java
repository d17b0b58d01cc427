package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import r0.l0_2;

import app.dialog.RatingDialogBinding;

/**
 * Sura card holder. Its itemView is the binding's root card, and it keeps the adapter so binding
 * can read its items.
 */
public final class DetailViewHolder extends l0_2 {
    public final CardAdapter adapter;
    public final RatingDialogBinding binding;

    public DetailViewHolder(CardAdapter cardAdapter, RatingDialogBinding ratingDialogBinding) {
        super((MaterialCardView) ratingDialogBinding.root);
        this.adapter = cardAdapter;
        this.binding = ratingDialogBinding;
    }
}
