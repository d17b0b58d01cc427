/*
 * Compares in one of two ways, picked by mode. Mode 0 defers to the Comparator in target and
 * breaks ties by mention id, higher first. Every other mode orders MaterialButtons of the
 * MaterialButtonToggleGroup held in target, and two distinct buttons of that group never tie.
 * target must match the mode, or the casts fail.
 */
package app.coroutines;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import app.mention.Mention;
import app.provider.SetsKt;

public final class OrderingComparator implements Comparator {
    public final int mode;
    public final Object target;

    public OrderingComparator(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                int result = ((Comparator) this.target).compare(first, second);
                // Ties are ordered by descending mention id
                return result == 0 ? SetsKt.compareValues(Integer.valueOf(((Mention) second).mentionId), Integer.valueOf(((Mention) first).mentionId)) : result;
            default:
                MaterialButton button = (MaterialButton) first;
                MaterialButton otherButton = (MaterialButton) second;
                // false sorts before true. Buttons compare by checked state, then by pressed state, and
                // finally by their index in the group.
                int compareTo = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(otherButton.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compareTo == 0) {
                        ViewGroup group = (MaterialButtonToggleGroup) this.target;
                        // A button outside the group has index -1 and sorts before every child.
                        compareTo = Integer.valueOf(group.indexOfChild(button)).compareTo(Integer.valueOf(group.indexOfChild(otherButton)));
                    }
                }
                return compareTo;
        }
    }
}
