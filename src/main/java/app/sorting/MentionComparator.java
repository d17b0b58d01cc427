/*
 * Sorts mentions by one of several orders, picked by an int kind that is fixed at construction.
 * Each call to compare switches on that kind, so a single instance orders a whole list the same
 * way.
 */
package app.sorting;

import java.util.Comparator;

import app.mention.Mention;

/**
 * Orders mentions by kind: 3 position, 4 name, 5 counter, 6 max, ascending; 7 name, 8 counter,
 * 9 max, descending.
 */
public final class MentionComparator implements Comparator<Mention> {
    public final int kind;

    public MentionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Mention a, Mention b) {
        switch (this.kind) {
            case 3:
                return Integer.compare(a.position, b.position);
            case 4:
                return a.mentionName.compareTo(b.mentionName);
            case 5:
                return Integer.compare(a.counter, b.counter);
            case 6:
                return Integer.compare(a.max, b.max);
            case 7:
                return b.mentionName.compareTo(a.mentionName);
            case 8:
                return Integer.compare(b.counter, a.counter);
            // Every kind outside 3 to 8 lands here, not just 9, and sorts by max descending. For
            // example, kind 1 puts a mention with max 10 before one with max 5.
            default:
                return Integer.compare(b.max, a.max);
        }
    }
}
