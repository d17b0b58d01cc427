/*
 * Runs one of four fragment actions chosen by kind, as a no-argument callback that returns Unit so
 * it can be handed to dialogs. Kind 0 resets the counter through a coroutine in the view model's
 * scope, and kind 1 starts a mode switch on a background dispatcher. Kind 2 shows a message on the
 * root view, and any other kind opens the system overlay-permission screen. MentionClickListener
 * gives kind 0 to a ReviewDialog, and MentionOverlayClickListener gives kind 3 when the overlay
 * permission is missing.
 */
package app.fragment.coroutine;

import android.content.Intent;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import databinding.MentionCounterBinding;
import kotlin.jvm.functions.Function0;
import runtime.NullChecks;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.ModeSwitchCoroutine;
import app.coroutines.ResetCounterCoroutine;
import app.coroutines.ViewUtils;

public final class MentionAction implements Function0 {
    public final int kind;
    public final MentionCounterFragment fragment;

    public MentionAction(MentionCounterFragment mentionCounterFragment, int kind) {
        this.kind = kind;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MentionCounterViewModel viewModel = fragment.getViewModel();
                // The reset runs in the view model's scope, so it is tied to the view model rather
                // than to the fragment's view.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new ResetCounterCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                MentionCounterViewModel viewModel2 = fragment.getViewModel();
                // The mention id comes from the fragment's navigation arguments, so
                // MentionCounterFragmentArgs must hold a MentionId or getMentionId fails.
                int mentionId = ((MentionCounterFragmentArgs) fragment.navArgsLazy.getValue()).getMentionId();
                // The first argument, true, is the same flag that MentionOverlayClickListener
                // passes to ModeSwitchCoroutine as its new overlay state.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.BACKGROUND, new ModeSwitchCoroutine(true, viewModel2, mentionId, null), 2);
                return Unit.INSTANCE;
            case 2:
                MentionCounterBinding binding = this.fragment.binding;

                // If binding is unset, the branch ends in a throw, so no message is attempted
                // without a view.
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout root = binding.root;
                NullChecks.checkNotNullExpressionValue("getRoot(...)", root);

                String string = this.fragment.getString(2131951920);
                NullChecks.checkNotNullExpressionValue("getString(...)", string);

                ViewUtils.showMessage(root, string);
                return Unit.INSTANCE;
            default:
                MentionCounterFragment fragment = this.fragment;
                // The package: URI points the settings screen at this app's own entry.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragment.requireContext().getPackageName()));
                ActivityResultLauncher launcher = fragment.activityResultLauncher;

                // When the launcher is null, the intent is dropped and only Unit is returned.
                if (launcher != null) {
                    launcher.launch(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
