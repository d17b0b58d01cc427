package app.fragment.coroutine;

import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

/**
 * Behaviour is picked by kind: 0 and 1 record scroll state on a fragment. target must have the
 * type its kind casts to, or a ClassCastException follows.
 */
public final class FastScrollerListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public FastScrollerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                // true while the list is dragged or settling
                ((PilgrimageFragment) target).dataLoaded = newState == 1 || newState == 2;
                break;
            // Same dragged-or-settling test as kind 0, stored on the sura screen instead.
            case 1:
                ((SuraFragment) target).pendingRefresh = newState == 1 || newState == 2;
                break;
            default:
                break;
        }
    }
}
