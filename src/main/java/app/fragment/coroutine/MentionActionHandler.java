/*
 * Handles four actions from the mention selection screen, picked by kind: open a mention, delete
 * one after confirmation, open the editor for one, or start dragging a row. Each call uses the
 * fragment given at construction and always returns Unit. Navigation goes through the fragment's
 * NavController with a hand-built Bundle. A failure in navigate is reported to YandexMetrica
 * rather than thrown.
 */
package app.fragment.coroutine;

import android.os.Bundle;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import app.coroutines.MentionsLoader;
import app.coroutines.SessionViewModel;
import app.dialog.ReviewDialog;
import app.mention.Mention;

import com.dortania.salawatcount.ui.fragment.SelectMentionFragment;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MentionActionHandler implements Function1 {
    /**
     * Fixed for the instance's lifetime; 0, 1 and 2 pick the three actions, and any other value
     * falls through to the drag handling.
     */
    public final int kind;
    public final SelectMentionFragment fragment;

    public MentionActionHandler(SelectMentionFragment selectMentionFragment, int i) {
        this.kind = i;
        this.fragment = selectMentionFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SelectMentionFragment selectMentionFragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 expects an Integer mention id and sends it under the key "MentionId" with
                // a capital M. The destination must read that exact key, which differs from the
                // "mentionId" used by kind 2.
                int mentionId = ((Integer) value).intValue();
                NavController navController = NavHostFragment.findNavController(selectMentionFragment);
                HashMap arguments = new HashMap();
                arguments.put("MentionId", Integer.valueOf(mentionId));
                try {
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("MentionId")) {
                        bundle.putInt("MentionId", ((Integer) arguments.get("MentionId")).intValue());
                    }
                    // Any exception from navigate, for instance when the current destination has
                    // no such action, is caught here and does not reach the caller.
                    navController.navigate(2131296334, bundle, null);
                } catch (Exception e) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, e);
                    } catch (Throwable e1) {
                        // If reporting fails as well, the Throwable is wrapped and the wrapper
                        // discarded, so nothing propagates.
                        ResultKt.createFailure(e1);
                    }
                }
                break;
            case 1:
                // Kind 1 expects a Mention. Nothing happens until the dialog's confirm callback
                // runs.
                Mention mention = (Mention) value;
                // Deleted only after the user confirms, in the list view model's scope.
                new ReviewDialog(selectMentionFragment.requireContext(), () -> {
                    // The view model is fetched when the user confirms, not when the dialog is
                    // built.
                    SessionViewModel viewModel = selectMentionFragment.viewModel.getValue();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                            (scope, continuation) -> new MentionsLoader(viewModel, mention).load((Continuation) continuation), 3);
                    return Unit.INSTANCE;
                }).show();
                break;
            case 2:
                // Kind 2 passes the given id under "mentionId" to the action that
                // NavigationClickListener's default case also uses with id 0.
                int updateMentionId = ((Integer) value).intValue();
                HashMap updateArguments = new HashMap();
                updateArguments.put("mentionId", Integer.valueOf(updateMentionId));
                NavController controller = NavHostFragment.findNavController(selectMentionFragment);
                try {
                    Bundle bundle = new Bundle();
                    if (updateArguments.containsKey("mentionId")) {
                        bundle.putInt("mentionId", ((Integer) updateArguments.get("mentionId")).intValue());
                    }
                    controller.navigate(2131296333, bundle, null);
                } catch (Exception e) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, e);
                    } catch (Throwable e1) {
                        ResultKt.createFailure(e1);
                    }
                }
                break;
            default:
                // Starts dragging the given holder in the item touch helper
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) value;
                ((ItemTouchHelper) selectMentionFragment.itemTouchHelper.getValue()).startDrag(viewHolder);
                break;
        }
        // Every kind, including the drag and the dialog cases, returns Unit.INSTANCE.
        return unit;
    }
}
