package app.fragment.coroutine;

import android.os.Bundle;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import app.dialog.ReviewDialog;
import app.mention.Mention;

import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.WeakHashMap;

import r0.l0_2;

/**
 * Callbacks for the mention picker: kinds 0 and 2 navigate with a mention id, kind 1 opens a
 * review dialog for a mention, and any other kind starts dragging a list item.
 */
public final class MentionActionHandler implements f3.l_2 {
    public final int kind;
    public final SelectMentionFragment fragment;

    public MentionActionHandler(SelectMentionFragment selectMentionFragment, int i) {
        this.kind = i;
        this.fragment = selectMentionFragment;
    }

    @Override
    public final Object invoke(Object value) {
        R2.l_2 unit = R2.l_2.a;
        SelectMentionFragment selectMentionFragment = this.fragment;
        switch (kind) {
            case 0:
                int mentionId = ((Integer) value).intValue();
                k0.C_2 navController = W0.b_2.i(selectMentionFragment);
                HashMap arguments = new HashMap();
                // Capitalised "MentionId" here versus "mentionId" in kind 2; each must match what
                // its destination reads.
                arguments.put("MentionId", Integer.valueOf(mentionId));
                try {
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("MentionId")) {
                        bundle.putInt("MentionId", ((Integer) arguments.get("MentionId")).intValue());
                    }
                    // Navigation errors are reported, not rethrown.
                    navController.c(2131296334, bundle, null);
                } catch (Exception e) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, e);
                    } catch (Throwable e1) {
                        a.a_2.l(e1);
                    }
                }
                break;
            case 1:
                Mention mention = (Mention) value;
                new ReviewDialog(selectMentionFragment.M(), new k0.n_2(selectMentionFragment, 2, mention)).show();
                break;
            case 2:
                int updateMentionId = ((Integer) value).intValue();
                HashMap updateArguments = new HashMap();
                updateArguments.put("mentionId", Integer.valueOf(updateMentionId));
                k0.C_2 controller = W0.b_2.i(selectMentionFragment);
                try {
                    Bundle bundle = new Bundle();
                    if (updateArguments.containsKey("mentionId")) {
                        bundle.putInt("mentionId", ((Integer) updateArguments.get("mentionId")).intValue());
                    }
                    // Same destination and key as NavigationClickListener kind 2, which always
                    // passes 0 instead of a real id.
                    controller.c(2131296333, bundle, null);
                } catch (Exception e) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, e);
                    } catch (Throwable e1) {
                        a.a_2.l(e1);
                    }
                }
                break;
            default:
                // Starts dragging the given holder in the item touch helper
                l0_2 viewHolder = (l0_2) value;
                r0.B_2 touchHelper = (r0.B_2) selectMentionFragment.itemTouchHelper.getValue();
                MentionSwipeCallback callback = touchHelper.m;
                View recyclerView = touchHelper.r;
                callback.getClass();
                WeakHashMap weakHashMap = N.M_2.a;
                // The drag is refused, with only a log line, when the callback's flags disable
                // dragging or the holder's view is not a child of this RecyclerView.
                if ((r0.z_2.a(196611, recyclerView.getLayoutDirection()) & 16711680) == 0) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else if (viewHolder.a.getParent() != touchHelper.r) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // The previous tracker is recycled before a new one is obtained, so pooled
                    // trackers are returned.
                    VelocityTracker velocityTracker = touchHelper.t;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    touchHelper.t = VelocityTracker.obtain();
                    // Both accumulated offsets restart at zero for the new drag.
                    touchHelper.i = 0.0f;
                    touchHelper.h_2 = 0.0f;
                    touchHelper.p(viewHolder, 2);
                }
                break;
        }
        return unit;
    }
}
