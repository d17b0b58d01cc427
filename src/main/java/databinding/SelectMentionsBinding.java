package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of select_mentions_fragment: view1 the new-mention button, view2 close, view3 the
 * list, view4 the text shown while the list is empty, view5 the sort label.
 */
public final class SelectMentionsBinding {
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton view1;
    public final ImageView view2;
    public final RecyclerView view3;
    public final TextView view4;
    public final TextView view5;

    public SelectMentionsBinding(ConstraintLayout root, ExtendedFloatingActionButton view1, ImageView view2, RecyclerView view3,
            TextView view4, TextView view5) {
        this.root = root;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
