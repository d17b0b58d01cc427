/*
 * Tells the AsyncListDiffer inside ItemAdapter whether two rows are the same entry and whether
 * that entry's content changed. It casts to TextItem for kind 0 and to Ayah for any other kind.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.TextItem;

import app.quran.Ayah;

import runtime.NullChecks;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                // Content equality relies on the item classes' own equals.
                return ((TextItem) oldItem).equals((TextItem) newItem);
            default:
                return ((Ayah) oldItem).equals((Ayah) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                TextItem textItem = (TextItem) oldItem;
                TextItem textItem2 = (TextItem) newItem;
                // A TextItem is identified by its text, so a changed text makes the diff see a
                // removal plus an insertion rather than an update of one row.
                return NullChecks.areEqual(textItem.text, textItem2.text);
            default:
                Ayah ayah = (Ayah) oldItem;
                Ayah ayah2 = (Ayah) newItem;
                // An Ayah is identified by its numeric id alone.
                return ayah.id == ayah2.id;
        }
    }
}
