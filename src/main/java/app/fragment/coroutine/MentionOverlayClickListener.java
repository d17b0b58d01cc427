/*
 * Handles three kinds of click on the counter screen: toggling the floating overlay, showing or
 * hiding the overlay mode panel, and flashing a hint overlay. The overlay toggle keeps its on/off
 * state in the tag of ivShowOverlayCheck, which MentionObserver2 also writes. When the
 * draw-over-apps permission is missing, it instead shows a ReviewDialog whose action opens the
 * permission screen. The two-argument constructor fixes kind to 0.
 */
package app.fragment.coroutine;

import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.card.MaterialCardView;
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import databinding.MentionCounterBinding;
import app.dialog.ReviewDialog;
import kotlin.coroutines.Continuation;
import runtime.NullChecks;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.ModeSwitchCoroutine;
import app.coroutines.ViewUtils;

public final class MentionOverlayClickListener implements View.OnClickListener {
    public final int kind;
    public final MentionCounterFragment fragment;
    /**
     * Views are reached through this captured binding in most branches, while the overlay tag is
     * read and written through fragment.binding.
     */
    public final MentionCounterBinding binding;

    public MentionOverlayClickListener(MentionCounterFragment mentionCounterFragment, MentionCounterBinding binding) {
        this.kind = 0;
        this.fragment = mentionCounterFragment;
        this.binding = binding;
    }

    public MentionOverlayClickListener(MentionCounterBinding binding, MentionCounterFragment mentionCounterFragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object tag = binding.ivShowOverlayCheck.getTag();
                // Any tag that is not a Boolean, including null before the first overlay emission,
                // counts as off, so z becomes true and the click turns the overlay on.
                Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                boolean z = !NullChecks.areEqual(bool, Boolean.TRUE);
                // Switching the overlay needs the draw-over-other-apps permission; otherwise ask for it first.
                if (Settings.canDrawOverlays(fragment.requireContext())) {
                    MentionCounterViewModel viewModel = fragment.getViewModel();
                    int mentionId = ((MentionCounterFragmentArgs) fragment.navArgsLazy.getValue()).getMentionId();
                    // ModeSwitchCoroutine receives the new state z for this mention id and runs on
                    // a background dispatcher in the view model's scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.BACKGROUND, new ModeSwitchCoroutine(z, viewModel, mentionId, null), 2);
                    MentionCounterBinding viewBinding = this.binding;
                    // The card is restyled at once instead of waiting for the overlay flow to
                    // emit.
                    fragment.applyCardStyle(viewBinding.cvShowOverlay, viewBinding.ivShowOverlayIcon, viewBinding.tvShowOverlay, viewBinding.ivShowOverlayCheck, z);
                    MentionCounterBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Storing z in the tag lets the next click see the new state and invert it
                    // again.
                    binding2.ivShowOverlayCheck.setTag(Boolean.valueOf(z));
                } else {
                    // MentionAction kind 3 falls to its default branch, which launches the
                    // overlay-permission settings screen, and the overlay itself is not switched
                    // on this click.
                    new ReviewDialog(fragment.requireContext(), new MentionAction(fragment, 3), false).show();
                }
                break;
            case 1:
                MentionCounterBinding binding3 = this.binding;
                // View.VISIBLE is 0, so z is true when the panel is INVISIBLE or GONE and the
                // click shows it, while a click on a visible panel hides it.
                z = binding3.clOverlayModel.getVisibility() != 0;
                ConstraintLayout clOverlayModel = binding3.clOverlayModel;
                NullChecks.checkNotNullExpressionValue("clOverlayModel", clOverlayModel);
                ViewUtils.setVisible(clOverlayModel, z);
                MaterialCardView cvOverLayMode = binding3.cvOverLayMode;
                NullChecks.checkNotNullExpressionValue("cvOverLayMode", cvOverLayMode);
                ImageView ivOverlayIcon = binding3.ivOverlayIcon;
                NullChecks.checkNotNullExpressionValue("ivOverlayIcon", ivOverlayIcon);
                TextView tvOverlayText = binding3.tvOverlayText;
                NullChecks.checkNotNullExpressionValue("tvOverlayText", tvOverlayText);
                ImageView ivOverlayCheck = binding3.ivOverlayCheck;
                NullChecks.checkNotNullExpressionValue("ivOverlayCheck", ivOverlayCheck);
                // The card's checked style follows the panel's new visibility.
                fragment.applyCardStyle(cvOverLayMode, ivOverlayIcon, tvOverlayText, ivOverlayCheck, z);
                break;
            default:
                MentionCounterBinding binding4 = this.binding;
                z = binding4.hintOverlay.getVisibility() == 0;
                // While the hint is already visible, a click does nothing, so taps during the fade
                // do not restart it.
                if (!z) {
                    View overlay = binding4.hintOverlay;
                    ViewUtils.setVisible(overlay, true);
                    // Alpha animates to full over 200 ms before the fade-out coroutine takes over.
                    overlay.animate().alpha(1.0F).setDuration(200L).start();
                    // FadeOutAndHide runs in the fragment's lifecycle scope, so it is cancelled
                    // along with that scope.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, continuation) -> FadeOutAndHideKt.FadeOutAndHide(binding4, (Continuation) continuation), 3);
                }
        }
    }
}
