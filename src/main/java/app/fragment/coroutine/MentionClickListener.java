package app.fragment.coroutine;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;

import callbacks.SettingsAction;
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import coroutines.CoroutineLauncher;
import databinding.MentionCounterBinding;
import dialog.ConfirmDialog;
import app.dialog.ThemeSettingsDialog;
import nav.Navigator;
import navutil.NavHelpers;
import runtime.NullChecks;
import settings.AppSettings;
import app.coroutines.CounterSyncJob;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.ViewUtils;

/**
 * One listener class serves several controls, and kind picks the action. 0 navigates up, 1 opens
 * theme settings and 2 toggles counting. 3 and 5 both call onCounterIncremented, 4 updates the
 * label and 6 checks feedback state. Any other kind asks for confirmation and then resets through
 * MentionAction kind 0.
 */
public final class MentionClickListener implements View.OnClickListener {
    public final int kind;
    public final MentionCounterFragment fragment;

    public MentionClickListener(MentionCounterFragment mentionCounterFragment, int kind) {
        this.kind = kind;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Navigator navController = NavHelpers.findNavController(this.fragment);
                navController.navigateUp();
                break;
            case 1:
                new ThemeSettingsDialog(fragment.M(), fragment.counterState, new SettingsAction(3, fragment)).show();
                break;
            case 2:
                boolean shouldCount = fragment.counterState.countingEnabled;
                boolean newShouldCount = !shouldCount;

                MentionCounterViewModel viewModel = fragment.getViewModel();
                AppSettings currentState = fragment.counterState;
                // The new state is a copy of counterState with countingEnabled flipped.
                // counterState itself is not changed here; MentionObserver2 kind 2 assigns it when
                // settings are emitted.
                AppSettings newState = AppSettings.copy(currentState, false, false, 0, false, false, false, false, 0.0F, 0.0F, 0.0F, 0, 0, false, false, null, null, newShouldCount, 0, 0.0F, false, null, 0x00F7FFFF);

                CoroutineLauncher.launch(O_2.g(viewModel), null, new CounterSyncJob(viewModel, newState, null), 3);

                String message;
                // The message is chosen from the old value, so when counting was off it reports
                // that counting is being turned on.
                if (!shouldCount) {
                    message = fragment.o(2131951708);
                } else {
                    message = fragment.o(2131951707);
                }
                NullChecks.checkNotNull(message);

                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout root = binding.root;
                NullChecks.checkNotNullExpressionValue("getRoot(...)", root);

                ViewUtils.showMessage(root, message);
                break;
            case 3:
                fragment.onCounterIncremented();
                break;
            case 4:
                fragment.updateDisplayedLabel();
                break;
            case 5:
                fragment.onCounterIncremented();
                break;
            case 6:
                fragment.checkFeedbackState();
                break;
            default:
                new ConfirmDialog(fragment.M(), new MentionAction(fragment, 0)).show();
                break;
        }
    }
}
