/*
 * Holds the sort sheet's views in final fields that the constructor sets once: the root, the close
 * icon and one TextView for each order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the sort sheet (layout 0x7f0c001e): the close icon and the nine orders. */
public final class SelectMentionSortTypeBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    /**
     * The options are named by position only. Nothing here ties an option to a sort kind, such as
     * MentionComparator's kinds 3 to 9.
     */
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView fourthOption;
    public final TextView fifthOption;
    public final TextView sixthOption;
    public final TextView seventhOption;
    public final TextView eighthOption;
    public final TextView ninthOption;

    /**
     * Stores the arguments without checks. Nine of them share the TextView type, so a caller that
     * passes them out of order compiles and leaves each option field bound to another option's
     * view.
     */
    public SelectMentionSortTypeBinding(ConstraintLayout root, ImageView iconView, TextView firstOption, TextView secondOption,
            TextView thirdOption, TextView fourthOption, TextView fifthOption, TextView sixthOption, TextView seventhOption,
            TextView eighthOption, TextView ninthOption) {
        this.root = root;
        this.iconView = iconView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.sixthOption = sixthOption;
        this.seventhOption = seventhOption;
        this.eighthOption = eighthOption;
        this.ninthOption = ninthOption;
    }

    /**
     * Returns the same object held in root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
