/*
 * Holds the ItemTextBinding of a kind 0 ItemAdapter row, and that adapter, whose differ list
 * onBindViewHolder reads through the holder.
 */
package app.ui.adapters;

import app.databinding.ItemTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ItemTextBinding binding;

    public TextItemViewHolder(ItemAdapter itemAdapter, ItemTextBinding binding) {
        super(binding.root);
        this.adapter = itemAdapter;
        this.binding = binding;
    }
}
