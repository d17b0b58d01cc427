/*
 * Holds a PilgrimageCardBinding and the CardAdapter that created it, so onBindViewHolder can reach
 * both the card's views and the adapter's items through the holder.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PilgrimageCardBinding;

/**
 * Range card holder. Its itemView is the binding's root card.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardAdapter adapter;
    public final PilgrimageCardBinding binding;

    public CardViewHolder(CardAdapter cardAdapter, PilgrimageCardBinding connectionListener) {
        super(connectionListener.root);
        this.adapter = cardAdapter;
        this.binding = connectionListener;
    }
}
