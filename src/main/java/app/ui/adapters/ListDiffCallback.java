package app.ui.adapters;

import java.util.ArrayList;
import java.util.List;

import app.mention.Mention;

import app.quran.Sura;

import app.range.RangeItem;

/**
 * Compares two lists of RangeItem (kind 0), Sura (kind 1) or Mention (any other kind). Across all
 * kinds, j returns the new list's size and k returns the old list's size.
 */
public final class ListDiffCallback extends r0.b_2 {
    public final int kind;
    public final List oldItems;
    public final List newItems;

    /**
     * This constructor always sets kind 2 and stores the lists unswapped.
     */
    public ListDiffCallback(ArrayList oldItems, List newItems) {
        this.kind = 2;
        this.oldItems = oldItems;
        this.newItems = newItems;
        g3.h.e("oldList", oldItems);
        g3.h.e("newList", newItems);
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                return this.newItems.get(oldPosition) == this.oldItems.get(newPosition);
            case 1:
                return this.newItems.get(oldPosition) == this.oldItems.get(newPosition);
            default:
                return this.oldItems.get(oldPosition) == this.newItems.get(newPosition);
        }
    }

    @Override
    public final boolean c(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                return ((RangeItem) this.newItems.get(oldPosition)).id == ((RangeItem) this.oldItems.get(newPosition)).id;
            case 1:
                return ((Sura) this.newItems.get(oldPosition)).number == ((Sura) this.oldItems.get(newPosition)).number;
            default:
                return ((Mention) this.oldItems.get(oldPosition)).mentionId == ((Mention) this.newItems.get(newPosition)).mentionId;
        }
    }

    @Override
    public final int j() {
        switch (this.kind) {
            case 0:
                return this.oldItems.size();
            case 1:
                return this.oldItems.size();
            default:
                return this.newItems.size();
        }
    }

    @Override
    public final int k() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            case 1:
                return this.newItems.size();
            default:
                return this.oldItems.size();
        }
    }

    // For kinds 0 and 1 the two fields hold the lists the other way round than for kind 2.
    public ListDiffCallback(List oldList, List newList, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.newItems = oldList;
                this.oldItems = newList;
                g3.h.e("oldList", oldList);
                g3.h.e("newList", newList);
                break;
            default:
                this.newItems = oldList;
                this.oldItems = newList;
                g3.h.e("oldList", oldList);
                g3.h.e("newList", newList);
                break;
        }
    }
}
