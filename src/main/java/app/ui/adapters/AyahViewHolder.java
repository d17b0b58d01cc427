package app.ui.adapters;

import app.databinding.ItemTextBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ayah row holder for ItemAdapter. It keeps the adapter so binding can read items from the adapter's
 * differ.
 */
public final class AyahViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final ItemTextBinding binding;

    public AyahViewHolder(ItemAdapter itemAdapter, ItemTextBinding binding) {
        super(binding.root);
        this.adapter = itemAdapter;
        this.binding = binding;
    }
}
