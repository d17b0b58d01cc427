/*
 * Collects two flows for the mention picker, chosen by kind. Kind 0 receives the mention list and
 * refreshes the adapter, the empty-state views and the scroll position. Any other kind receives a
 * MentionMode and updates the adapter's custom flag and a mode label. Both kinds write to the
 * fragment's view5 text view: kind 0 toggles its visibility and the other kind sets its text. Null
 * emissions are ignored, and each emit returns Unit without suspending.
 */
package app.fragment.coroutine;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ViewUtils;
import app.di.MentionMode;
import app.ui.adapters.ListDiffCallback;
import app.ui.adapters.MentionAdapter;
import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MentionObserver implements FlowCollector {
    public final int kind;
    public final SelectMentionFragment fragment;

    public MentionObserver(SelectMentionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a List; a null list leaves the screen unchanged.
                List mentions = (List) obj;
                if (mentions != null) {
                    SelectMentionFragment fragment = this.fragment;
                    // view4 and view5 are shown exclusively: view4 only when the list is empty,
                    // view5 only when it has items.
                    ViewUtils.setVisible((TextView) fragment.getBinding().view4, mentions.isEmpty());
                    TextView countText = (TextView) fragment.getBinding().view5;
                    ViewUtils.setVisible(countText, !((Collection) mentions).isEmpty());
                    MentionAdapter adapter = fragment.getSelectMentionAdapter();
                    // The diff must run against the adapter's old items before they are replaced;
                    // otherwise it would compare the new list with itself.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(adapter.items, mentions));
                    // A copy is stored, so in-place swaps on adapter.items during a drag do not
                    // alter the emitted list.
                    adapter.items = new ArrayList((Collection) mentions);
                    diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                    adapter.notifyDataSetChanged();
                    // scroll to the top when the list has grown since the last update
                    if (fragment.selectedIndex < mentions.size()) {
                        RecyclerView recyclerView = (RecyclerView) fragment.getBinding().view3;
                        recyclerView.smoothScrollToPosition(0);
                    }
                    // selectedIndex keeps the size seen last time. For example, 3 followed by an
                    // emission of 4 scrolls to the top, while 4 followed by 2 does not.
                    fragment.selectedIndex = mentions.size();
                }
                return Unit.INSTANCE;
            default:
                MentionMode mode = (MentionMode) obj;
                if (mode != null) {
                    int labelRes;
                    // Ordinals 0 to 8 each map to one string resource; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (mode.ordinal()) {
                        case 0:
                            labelRes = 2131951710;
                            break;
                        case 1:
                            labelRes = 2131951884;
                            break;
                        case 2:
                            labelRes = 2131951903;
                            break;
                        case 3:
                            labelRes = 2131951878;
                            break;
                        case 4:
                            labelRes = 2131951879;
                            break;
                        case 5:
                            labelRes = 2131951900;
                            break;
                        case 6:
                            labelRes = 2131951901;
                            break;
                        case 7:
                            labelRes = 2131951799;
                            break;
                        case 8:
                            labelRes = 2131951800;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Only CUSTOM turns custom mode on; every other mode turns it off.
                    boolean custom = (mode == MentionMode.CUSTOM);
                    SelectMentionFragment fragment3 = this.fragment;
                    fragment3.pendingSelection = custom;
                    MentionAdapter adapter2 = fragment3.getSelectMentionAdapter();
                    adapter2.customMode = fragment3.pendingSelection;
                    // All rows are rebound so each one picks up the new customMode.
                    adapter2.notifyDataSetChanged();
                    TextView textView = (TextView) fragment3.getBinding().view5;
                    // The label is a fixed prefix string, then a colon and a space, then the
                    // string for the mode.
                    String modeLabel = fragment3.getString(2131951669) + ": " + fragment3.getString(labelRes);
                    textView.setText(modeLabel);
                }
                return Unit.INSTANCE;
        }
    }
}
