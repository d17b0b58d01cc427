package app.fragment.coroutine;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ViewUtils;
import app.di.MentionMode;
import app.ui.adapters.ListDiffCallback;
import app.ui.adapters.MentionAdapter;
import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;

import java.util.Collection;
import java.util.List;

/**
 * Receives emitted values: kind 0 expects a list of mentions, and any other kind expects a
 * MentionMode. A null value changes nothing.
 */
public final class MentionObserver implements s3.c_2 {
    public final int kind;
    public final SelectMentionFragment fragment;

    public MentionObserver(SelectMentionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object obj, V2.d_2 continuation) {
        switch (this.kind) {
            case 0:
                List mentions = (List) obj;
                if (mentions != null) {
                    SelectMentionFragment fragment = this.fragment;
                    // The empty text and the count are shown in opposite cases, so exactly one of
                    // them is visible.
                    ViewUtils.setVisible((TextView) fragment.getBinding().emptyText, mentions.isEmpty());
                    TextView countText = (TextView) fragment.getBinding().countText;
                    ViewUtils.setVisible(countText, !((Collection) mentions).isEmpty());
                    MentionAdapter adapter = fragment.getAdapter();
                    // The diff must be computed while adapter.items still holds the old list.
                    // Computing it after the assignment would compare the new list with itself.
                    r0.o_2 diffResult = r0.b_2.e(new ListDiffCallback(adapter.items, mentions));
                    adapter.items = S2.m_2.P0((Collection) mentions);
                    // Items are replaced before the result is dispatched, so the adapter already
                    // reports the new contents when the updates arrive.
                    diffResult.a(new d0.w_2(adapter));
                    adapter.d();
                    // scroll to the top when the list has grown since the last update
                    if (fragment.selectedIndex < mentions.size()) {
                        RecyclerView recyclerView = (RecyclerView) fragment.getBinding().list;
                        if (!recyclerView.v) {
                            r0.W_2 layoutManager = recyclerView.m;
                            // Without a layout manager the scroll is skipped and only logged.
                            if (layoutManager == null) {
                                Log.e("RecyclerView",
                                        "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                            } else {
                                layoutManager.B0(recyclerView, 0);
                            }
                        }
                    }
                    // This size is kept for the next emission. For example, going from 3 to 4
                    // mentions scrolls to the top, but 4 to 4 does not.
                    fragment.selectedIndex = mentions.size();
                }
                return R2.l_2.a;
            default:
                MentionMode mode = (MentionMode) obj;
                if (mode != null) {
                    int labelRes;
                    // Ordinals 0 to 8 each map to one label. Any other ordinal throws, so a new
                    // MentionMode constant needs its own case.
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
                            throw new F0.c_2();
                    }
                    boolean custom = (mode == MentionMode.CUSTOM);
                    SelectMentionFragment fragment3 = this.fragment;
                    // Only CUSTOM sets the flag. The adapter takes it from the fragment, so both
                    // agree before the redraw.
                    fragment3.pendingSelection = custom;
                    MentionAdapter adapter2 = fragment3.getAdapter();
                    adapter2.customMode = fragment3.pendingSelection;
                    adapter2.d();
                    TextView textView = (TextView) fragment3.getBinding().countText;
                    String modeLabel = fragment3.o(2131951669) + ": " + fragment3.o(labelRes);
                    textView.setText(modeLabel);
                }
                return R2.l_2.a;
        }
    }
}
