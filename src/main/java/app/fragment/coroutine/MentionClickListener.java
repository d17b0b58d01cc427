/*
 * Dispatches clicks on the mention counter screen by kind: up navigation, the theme dialog,
 * toggling counting, counter and label updates, feedback checks and a review dialog. Settings
 * changes go through CounterSyncJobKt.counterSyncJob with the fragment's view model, and the
 * fragment's counterState supplies the current values. Kinds 3 and 5 both call
 * onCounterIncremented.
 */
package app.fragment.coroutine;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import coroutines.CoroutineLauncher;
import databinding.MentionCounterBinding;
import app.dialog.ReviewDialog;
import app.dialog.ThemeSettingsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.NullChecks;
import settings.AppSettings;
import app.coroutines.CounterSyncJobKt;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.ViewUtils;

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
                NavController navController = NavHostFragment.findNavController(this.fragment);
                navController.navigateUp();
                break;
            case 1:
                // The dialog hands the settings it saves to this callback, which stores them.
                Function1 saveSettings = settings -> {
                    // Each save from the dialog is passed to counterSyncJob with the view model,
                    // and the dialog receives fragment.counterState as its starting values.
                    CounterSyncJobKt.counterSyncJob(fragment.getViewModel(), (AppSettings) settings);
                    return Unit.INSTANCE;
                };
                new ThemeSettingsDialog(fragment.requireContext(), fragment.counterState, saveSettings).show();
                break;
            case 2:
                // The old flag is kept because it picks the message below, while its negation goes
                // into the new state.
                boolean shouldCount = fragment.counterState.countingEnabled;
                boolean newShouldCount = !shouldCount;

                MentionCounterViewModel viewModel = fragment.getViewModel();
                AppSettings currentState = fragment.counterState;
                // AppSettings.copy receives newShouldCount together with currentState, and the
                // result is what counterSyncJob applies.
                AppSettings newState = AppSettings.copy(currentState, false, false, 0, false, false, false, false, 0.0F, 0.0F, 0.0F, 0, 0, false, false, null, null, newShouldCount, 0, 0.0F, false, null, 0x00F7FFFF);

                CounterSyncJobKt.counterSyncJob(viewModel, newState);

                String message;
                // The message depends on the flag before the toggle. If counting was off and is
                // being turned on, the first string is shown. Example: countingEnabled true gives
                // newShouldCount false and shows the second string.
                if (!shouldCount) {
                    message = fragment.getString(2131951708);
                } else {
                    message = fragment.getString(2131951707);
                }
                NullChecks.checkNotNull(message);

                // The binding check comes after the sync job, so a missing binding only loses the
                // message, not the settings change.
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
                // The ReviewDialog receives MentionAction kind 0, the counter-reset action, as its
                // callback.
                new ReviewDialog(fragment.requireContext(), new MentionAction(fragment, 0)).show();
                break;
        }
    }
}
