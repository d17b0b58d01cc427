/*
 * Collects two flows for the pilgrimages screen, picked by kind. Kind 0 receives the pilgrimage
 * list, reveals the search field once there is something to search, diffs the list into the card
 * adapter and scrolls to the top. Other kinds receive chip labels, build one checkable chip per
 * label into the chip group, then scroll the chip row to its right end. Both return Unit and never
 * suspend.
 */
package app.fragment.coroutine;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ViewUtils;
import app.di.CheckChangeListener;
import app.ui.adapters.CardAdapter;
import app.ui.adapters.ListDiffCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import runtime.NullChecks;

public final class PilgrimageChipsUpdater implements FlowCollector {
    public final PilgrimagesFragment fragment;
    public final int kind;

    public PilgrimageChipsUpdater(PilgrimagesFragment pilgrimagesFragment, int kind) {
        this.kind = kind;
        this.fragment = pilgrimagesFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result;
        switch (kind) {
            case 0:
                List list = (List) value;
                // getVisibility() != 0 means the field is not View.VISIBLE. It is shown only when
                // the list has items, and nothing here hides it again when a later list is empty.
                if (((TextInputLayout) fragment.getBinding().searchInputLayout).getVisibility() != 0 && !list.isEmpty()) {
                    ViewUtils.setVisible((TextInputLayout) fragment.getBinding().searchInputLayout, true);
                }
                CardAdapter cardAdapter = fragment.pilgrimagesAdapter;
                // The adapter is set up elsewhere. If a list arrives before that, this throws
                // instead of dropping the list.
                if (cardAdapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("pilgrimagesAdapter");
                    throw null;
                }
                // The diff is computed against the adapter's old items before they are replaced,
                // because the callback needs both lists.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(cardAdapter.items, list, 0));
                cardAdapter.items = list;
                diffResult.dispatchUpdatesTo(cardAdapter);
                // A full data-set change is signalled after the diff updates, so every visible
                // card is rebound.
                cardAdapter.notifyDataSetChanged();
                ((RecyclerView) fragment.getBinding().recyclerView).scrollToPosition(0);
                result = Unit.INSTANCE;
                break;
            default:
                // The group is not cleared first, so each emission appends its chips after any
                // already in the group.
                Iterator it = ((List) value).iterator();
                int index = 0;
                while (true) {
                    boolean hasNext = it.hasNext();
                    PilgrimagesFragment pilgrimagesFragment = fragment;
                    if (hasNext) {
                        int nextIndex = index + 1;
                        // The index only goes negative after int overflow. That case throws rather
                        // than giving a chip a negative id.
                        if (index >= 0) {
                            String text = (String) it.next();
                            ChipGroup group = (ChipGroup) pilgrimagesFragment.getBinding().chipGroup;
                            Chip chip = new Chip(group.getContext(), null);
                            chip.setText(text);
                            // The chip id is the label's position: for ["a", "b", "c"] the ids are
                            // 0, 1, 2, so a checked id maps back to a list index.
                            chip.setId(index);
                            chip.setTextSize(18.0f);
                            chip.setCheckable(true);
                            chip.setChipStrokeWidth(1.0f);
                            chip.setTextColor(chip.getContext().getColor(2131034148));
                            chip.setChipBackgroundColorResource(2131034904);
                            chip.setChipStrokeColorResource(2131034177);
                            chip.setCheckedIconResource(2131165432);
                            chip.setCheckedIconTintResource(2131034177);
                            chip.setOnCheckedChangeListener(new CheckChangeListener(chip, 0));
                            group.addView(chip);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    } else {
                        HorizontalScrollView chipScrollView = (HorizontalScrollView) pilgrimagesFragment.getBinding().chipScrollView;
                        // The chips start on the right (right-to-left text): show that end.
                        chipScrollView.post(() -> chipScrollView.fullScroll(View.FOCUS_RIGHT));
                        result = Unit.INSTANCE;
                        break;
                    }
                }
        }
        return result;
    }
}
