/*
 * Lets the user reorder mentions by dragging rows vertically and saves the order when a drag ends.
 * onMove swaps entries in the adapter's item list as the row passes each neighbour. clearView then
 * resets the row's look and launches a save of that same list in the view model's scope.
 */
package app.fragment.coroutine;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;

import java.util.ArrayList;
import java.util.Collections;

import app.coroutines.RequestBuilder;
import app.coroutines.SessionViewModel;
import app.ui.adapters.MentionAdapter;
import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;

public final class MentionSwipeCallback extends ItemTouchHelper.Callback {
    public final SelectMentionFragment fragment;

    public MentionSwipeCallback(SelectMentionFragment fragment) {
        this.fragment = fragment;
    }

    /** Rows move up and down only; a drag starts from the row's handle, not from a long press. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so a swipe never reaches onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        MentionAdapter adapter = fragment.getSelectMentionAdapter();
        // Dragging across several rows calls onMove once per neighbour, and each call swaps only
        // two adjacent entries. For example, moving row 0 to row 2 swaps 0 and 1, then 1 and 2.
        Collections.swap(adapter.items, from.getAdapterPosition(), to.getAdapterPosition());
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // clearView is overridden without calling super, so this code undoes the lift itself. It
        // restores the elevation that ItemTouchHelper saved under this tag, then clears the tag.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, (Object) null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f);
        SelectMentionFragment fragment = this.fragment;
        SessionViewModel viewModel = (SessionViewModel) fragment.viewModel.getValue();
        ArrayList mentions = fragment.getSelectMentionAdapter().items;
        // persist the new order of the mentions
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> new RequestBuilder(mentions, viewModel).build((Continuation) continuation), 3);
    }
}
