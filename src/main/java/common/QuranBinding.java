/*
 * Holds the sura list screen's four views, namely the root, the search field, its input layout and
 * the list, in final fields that the constructor sets once.
 */
package common;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the sura list layout (quran_fragment).
 */
public final class QuranBinding {
    public final ConstraintLayout root;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    public final TextInputLayout inputLayout;

    /**
     * Takes the views as found, and nothing here checks them for null.
     */
    public QuranBinding(ConstraintLayout root, TextInputEditText searchInput, RecyclerView recyclerView, TextInputLayout inputLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
    }
}
