/*
 * Handles three buttons on the mention selection screen, picked by kind. Kind 0 navigates with an
 * empty argument bundle, kind 1 goes back one step on the back stack, and any other kind opens the
 * mention editor action with a mentionId of 0. Only the last path catches navigation errors and
 * reports them to YandexMetrica.
 */
package app.fragment.coroutine;

import android.os.Bundle;
import android.view.View;

import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;
import com.yandex.metrica.YandexMetrica;

import java.util.Arrays;
import java.util.HashMap;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.ResultKt;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every branch casts this to SelectMentionFragment and resolves the NavController from it on
     * each click.
     */
    public final SelectMentionFragment fragment;

    public NavigationClickListener(SelectMentionFragment selectMentionFragment, int i) {
        this.kind = i;
        this.fragment = selectMentionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SelectMentionFragment selectMentionFragment = (SelectMentionFragment) fragment;
                NavController navController = NavHostFragment.findNavController(selectMentionFragment);
                Pair[] pairs = new Pair[0];
                // bundleOf over a zero-length pair array yields an empty Bundle, so the
                // destination gets no arguments.
                Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                navController.getClass();
                // Unlike the default branch, this navigate is not wrapped in try/catch, so its
                // exceptions reach the click dispatch.
                navController.navigate(2131296335, arguments, null);
                break;
            case 1:
                // popBackStack returns whether anything was popped; the result is ignored, so a
                // click with nothing to pop does nothing.
                NavHostFragment.findNavController((SelectMentionFragment) fragment).popBackStack();
                break;
            default:
                SelectMentionFragment selectMentionFragment2 = (SelectMentionFragment) fragment;
                HashMap hashMap = new HashMap();
                // mentionId is fixed at 0 here, whereas MentionActionHandler kind 2 passes the id
                // of the chosen mention to the same action.
                hashMap.put("mentionId", Integer.valueOf(0));
                NavController controller = NavHostFragment.findNavController(selectMentionFragment2);
                try {
                    Bundle bundle = new Bundle();
                    if (hashMap.containsKey("mentionId")) {
                        bundle.putInt("mentionId", ((Integer) hashMap.get("mentionId")).intValue());
                    }
                    controller.navigate(2131296333, bundle, null);
                } catch (Exception e) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, e);
                    } catch (Throwable e1) {
                        // A failure while reporting is also swallowed; the failure object is built
                        // and dropped.
                        ResultKt.createFailure(e1);
                    }
                }
                break;
        }
    }
}
