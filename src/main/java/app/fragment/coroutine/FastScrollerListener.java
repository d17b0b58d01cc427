package app.fragment.coroutine;

import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

/**
 * Behaviour is picked by kind: 0 and 1 record scroll state on a fragment, and 2 recomputes
 * scrollbar geometry on each scroll. target must have the type its kind casts to, or a
 * ClassCastException follows.
 */
public final class FastScrollerListener extends r0.a0_2 {
    public final int kind;
    public final Object target;

    public FastScrollerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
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

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                r0.t_2 scroller = (r0.t_2) target;
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                // A bar is needed only when the content exceeds the view and the view is at least
                // scroller.a long. Both conditions must hold.
                scroller.t = computeVerticalScrollRange - height > 0 && height >= scroller.a;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                scroller.u = computeHorizontalScrollRange - width > 0 && width >= scroller.a;
                boolean verticalNeeded = scroller.t;
                // With neither bar needed, state is forced back to 0 unless it already is 0.
                if (!verticalNeeded && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.j(0);
                        return;
                    }
                    return;
                }
                if (verticalNeeded) {
                    float heightF = height;
                    // Example: height 1000, range 4000, offset 1000 gives l = (500 + 1000) * 1000
                    // / 4000 = 375 and k = min(1000, 1000000 / 4000) = 250. Range exceeds height
                    // whenever this runs.
                    scroller.l = (int) ((((heightF / 2.0f) + computeVerticalScrollOffset) * heightF) / computeVerticalScrollRange);
                    scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    float widthF = width;
                    scroller.o = (int) ((((widthF / 2.0f) + computeHorizontalScrollOffset) * widthF) / computeHorizontalScrollRange);
                    scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                }
                int state = scroller.v;
                // Only states 0 and 1 move to 1; any other state is left alone.
                if (state == 0 || state == 1) {
                    scroller.j(1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
