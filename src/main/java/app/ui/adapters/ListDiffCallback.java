/*
 * Drives DiffUtil for lists of Pilgrimage, Sura or Mention, compared by index. The two-argument
 * constructor always sets kind 2 and stores the lists as named, while the three-argument one
 * stores them swapped. The methods for kinds 0 and 1 read the fields swapped back, and kind 2
 * reads them as named. Items match by id, number or mentionId, and contents match only when both
 * positions hold the very same object.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.mention.Mention;

import app.quran.Sura;

import pilgrimage.Pilgrimage;

import runtime.NullChecks;

/**
 * Compares two lists of Pilgrimage (kind 0), Sura (kind 1) or Mention (any other kind). Across all
 * kinds, getNewListSize returns the new list's size and getOldListSize the old list's size.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final int kind;
    /**
     * Holds the old list for kind 2; for kinds 0 and 1 it holds the new list.
     */
    public final List oldItems;
    /**
     * Holds the new list for kind 2; for kinds 0 and 1 it holds the old list.
     */
    public final List newItems;

    public ListDiffCallback(ArrayList oldItems, List newItems) {
        this.kind = 2;
        this.oldItems = oldItems;
        this.newItems = newItems;
        NullChecks.checkNotNullParameter("oldList", oldItems);
        NullChecks.checkNotNullParameter("newList", newItems);
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                // The comparison is ==, so an equal but separate object counts as changed and its
                // row is rebound. Here newItems is the old list.
                return this.newItems.get(oldPosition) == this.oldItems.get(newPosition);
            case 1:
                return this.newItems.get(oldPosition) == this.oldItems.get(newPosition);
            default:
                return this.oldItems.get(oldPosition) == this.newItems.get(newPosition);
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        switch (this.kind) {
            case 0:
                // A kind 1 example: an old Sura number 3 at index 0 and a new Sura number 3 at
                // index 5 are the same item, so DiffUtil can report a move instead of a removal
                // and an insertion.
                return ((Pilgrimage) this.newItems.get(oldPosition)).id == ((Pilgrimage) this.oldItems.get(newPosition)).id;
            case 1:
                return ((Sura) this.newItems.get(oldPosition)).number == ((Sura) this.oldItems.get(newPosition)).number;
            default:
                return ((Mention) this.oldItems.get(oldPosition)).mentionId == ((Mention) this.newItems.get(newPosition)).mentionId;
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1 the field oldItems holds the new list, so the new size is
                // right.
                return this.oldItems.size();
            case 1:
                return this.oldItems.size();
            default:
                return this.newItems.size();
        }
    }

    @Override
    public final int getOldListSize() {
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
        // Both branches store the lists the same way; kind changes only the value kept in
        // this.kind.
        switch (kind) {
            case 1:
                this.newItems = oldList;
                this.oldItems = newList;
                NullChecks.checkNotNullParameter("oldList", oldList);
                NullChecks.checkNotNullParameter("newList", newList);
                break;
            default:
                this.newItems = oldList;
                this.oldItems = newList;
                NullChecks.checkNotNullParameter("oldList", oldList);
                NullChecks.checkNotNullParameter("newList", newList);
                break;
        }
    }
}
