/*
 * Holds a SuraCardBinding and the CardAdapter that created it. The binding's root card becomes the
 * itemView that CardAdapter fills for kinds other than 0.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SuraCardBinding;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final CardAdapter adapter;
    public final SuraCardBinding binding;

    public DetailViewHolder(CardAdapter cardAdapter, SuraCardBinding ratingDialogBinding) {
        super(ratingDialogBinding.root);
        this.adapter = cardAdapter;
        this.binding = ratingDialogBinding;
    }
}
