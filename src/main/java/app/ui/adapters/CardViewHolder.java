package app.ui.adapters;

import com.google.android.material.card.MaterialCardView;

import app.connection.ConnectionListener;

import r0.l0_2;

/**
 * Range card holder. Its itemView is the MaterialCardView held in the binding's primary field.
 */
public final class CardViewHolder extends l0_2 {
    public final CardAdapter adapter;
    public final ConnectionListener binding;

    public CardViewHolder(CardAdapter cardAdapter, ConnectionListener connectionListener) {
        super((MaterialCardView) connectionListener.primary);
        this.adapter = cardAdapter;
        this.binding = connectionListener;
    }
}
