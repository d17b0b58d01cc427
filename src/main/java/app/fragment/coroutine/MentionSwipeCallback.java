package app.fragment.coroutine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.coroutines.RequestBuilder;
import app.coroutines.SessionViewModel;
import r0.l0_2;

public final class MentionSwipeCallback extends r0.z_2 {
    public final SelectMentionFragment fragment;

    public MentionSwipeCallback(SelectMentionFragment fragment) {
        this.fragment = fragment;
        a = -1;
    }

    /**
     * Undoes the drag visuals on the item view, then saves the order the adapter holds at that
     * moment.
     */
    public final void e(RecyclerView recyclerView, l0_2 viewHolder) {
        View view = viewHolder.a;
        // Elevation is restored only if a Float was stored under this tag. The tag is cleared
        // either way, so a later drag starts without a stale value.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            WeakHashMap viewPropertyMap = N.M_2.a;
            N.D_2.k(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, (Object) null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f);
        SelectMentionFragment fragment = this.fragment;
        SessionViewModel viewModel = (SessionViewModel) fragment.viewModel.getValue();
        ArrayList mentions = fragment.getAdapter().items;
        // persist the new order of the mentions
        p3.A_2.n(androidx.lifecycle.O_2.g(viewModel), null, new RequestBuilder(mentions, viewModel, null), 3);
    }
}
