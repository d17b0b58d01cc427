package app.ui.adapters;

import app.model.TextItem;

import app.quran.Ayah;

/**
 * Kind 0 compares TextItem objects. Any other kind treats both arguments as Ayah.
 */
public final class ItemDiffCallback extends r0.b_2 {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override // r0.b_2
    public final boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((TextItem) oldItem).equals((TextItem) newItem);
            default:
                return ((Ayah) oldItem).equals((Ayah) newItem);
        }
    }

    @Override // r0.b_2
    public final boolean d(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                TextItem textItem = (TextItem) oldItem;
                TextItem textItem2 = (TextItem) newItem;
                return g3.h.a(textItem.text, textItem2.text);
            default:
                Ayah ayah = (Ayah) oldItem;
                Ayah ayah2 = (Ayah) newItem;
                return ayah.id == ayah2.id;
        }
    }
}
