/*
 * Groups the views of the pilgrimage list screen: the category chips inside their horizontal
 * scroller, the search field with its layout, and the list. Each field is set once by the
 * constructor.
 */
package app.databinding;

import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the pilgrimage list layout (pilgrimages_fragment).
 */
public final class PilgrimagesBinding {
    public final ConstraintLayout root;
    /**
     * PilgrimageChipsListener treats the checked ids of these chips as indexes into the
     * categories.
     */
    public final ChipGroup chipGroup;
    public final HorizontalScrollView chipScrollView;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    public final TextInputLayout searchInputLayout;

    /**
     * The search input comes before the list and its layout comes last, so the pair is split.
     * Match arguments by position, since nothing is checked.
     */
    public PilgrimagesBinding(ConstraintLayout root, ChipGroup chipGroup, HorizontalScrollView chipScrollView, TextInputEditText searchInput,
            RecyclerView recyclerView, TextInputLayout searchInputLayout) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.chipScrollView = chipScrollView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.searchInputLayout = searchInputLayout;
    }
}
