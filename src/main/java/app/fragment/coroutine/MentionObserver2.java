/*
 * Collects four flows for the mention counter fragment, chosen by kind, and writes each emitted
 * value into the bound views. Kind 0 shows a Mention's counter and description, and kind 1 shows
 * its name, translation and maximum. Kind 2 applies AppSettings to the background and the counting
 * card. Other kinds apply an OverlayState to the overlay card and start or stop
 * FloatingMentionCounterService. The fragment's counterState and the tag on ivShowOverlayCheck are
 * written here and read back by the click listeners when the user toggles counting or the overlay.
 */
package app.fragment.coroutine;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;
import kotlin.Unit;
import databinding.MentionCounterBinding;
import kotlinx.coroutines.flow.FlowCollector;
import app.mention.Mention;
import runtime.NullChecks;
import settings.AppSettings;
import settings.OverlayState;
import kotlin.coroutines.Continuation;
import text.StringUtils;
import app.coroutines.ViewUtils;

public final class MentionObserver2 implements FlowCollector {
    public final int kind;
    public final MentionCounterFragment fragment;

    public MentionObserver2(MentionCounterFragment mentionCounterFragment, int kind) {
        this.kind = kind;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Mention mention = (Mention) obj;
                int counter = mention.counter;

                MentionCounterFragment fragment = this.fragment;

                // The binding is checked before any view is touched, so an emission while it is
                // unset throws.
                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // updateCounterText is a static helper on the fragment, called with the count from
                // this emission.
                MentionCounterFragment.updateCounterText(fragment, counter);

                String str = mention.description;
                TextView tvMentionDescription = binding.tvMentionDescription;
                tvMentionDescription.setText(str);

                ImageView ivMentionDescription = binding.ivMentionDescription;
                NullChecks.checkNotNullExpressionValue("ivMentionDescription", ivMentionDescription);

                // The description icon is shown only when the description has non-blank text,
                // though setText above runs either way.
                boolean z = !StringUtils.isBlank(str);
                ViewUtils.setVisible(ivMentionDescription, z);
                break;
            }
            case 1: {
                Mention mention = (Mention) obj;
                MentionCounterFragment fragment = this.fragment;

                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String mentionName = mention.mentionName;
                binding.tvMentionName.setText(mentionName);

                String translation = mention.translation;

                TextView tvMentionTranslation = binding.tvMentionTranslation;
                tvMentionTranslation.setText(translation);

                boolean z = !StringUtils.isBlank(translation);
                ViewUtils.setVisible(tvMentionTranslation, z);

                // The maximum is read from the view model's current state rather than from the
                // emitted mention. Example: a max of 33 gives "33 " followed by the unit string.
                String str = ((Mention) fragment.getViewModel().stateFlow.getValue()).max + " " + fragment.getString(2131951905);

                TextView tvMaxCount = binding.tvMaxCount;
                tvMaxCount.setText(str);
                break;
            }
            case 2: {
                AppSettings appSetting = (AppSettings) obj;
                MentionCounterFragment fragment = this.fragment;
                // counterState is assigned first because the countingEnabled read below comes back
                // from it, and MentionClickListener uses it as the base for its next toggle.
                fragment.counterState = appSetting;

                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // theme.backgroundRes is used as a resource id for the background view's
                // setBackgroundResource.
                int bgRes = appSetting.theme.backgroundRes;
                binding.background.setBackgroundResource(bgRes);

                // The binding field is read and checked again before each view it supplies.
                MentionCounterBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialCardView cvToggleCount = binding2.excludedCodeCard;

                MentionCounterBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivToggleCountIcon = binding3.ivToggleCountIcon;

                MentionCounterBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvToggleCount = binding4.tvToggleCount;

                MentionCounterBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivToggleCountCheck = binding5.ivToggleCountCheck;
                boolean shouldCount = fragment.counterState.countingEnabled;

                fragment.applyCardStyle(cvToggleCount, ivToggleCountIcon, tvToggleCount, ivToggleCountCheck, shouldCount);

                // The counter text is redrawn with the current count, so it follows the new
                // settings without waiting for a counter emission.
                int count = ((Mention) fragment.getViewModel().stateFlow.getValue()).counter;
                MentionCounterFragment.updateCounterText(fragment, count);
                break;
            }
            default: {
                OverlayState overlaySetting = (OverlayState) obj;
                MentionCounterFragment fragment = this.fragment;
                // The overlay card is checked only when the overlay is enabled for this mention.
                boolean z = false;
                // The overlay's mentionId is compared with the fragment's mentionMode, so a null
                // setting or one for another mention leaves z false.
                if (overlaySetting != null && overlaySetting.mentionId == fragment.mentionMode && overlaySetting.enabled) {
                    z = true;
                }

                MentionCounterBinding binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                MaterialCardView cvShowOverlay = binding.cvShowOverlay;

                MentionCounterBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivShowOverlayIcon = binding2.ivShowOverlayIcon;

                MentionCounterBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvShowOverlay = binding3.tvShowOverlay;

                MentionCounterBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivShowOverlayCheck = binding4.ivShowOverlayCheck;
                fragment.applyCardStyle(cvShowOverlay, ivShowOverlayIcon, tvShowOverlay, ivShowOverlayCheck, z);

                MentionCounterBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The tag records the checked state, so MentionOverlayClickListener can invert it
                // on the next click.
                binding5.ivShowOverlayCheck.setTag(Boolean.valueOf(z));
                // The floating counter runs while the overlay is on for this mention.
                if (overlaySetting != null && overlaySetting.mentionId == fragment.mentionMode) {
                    Context context = fragment.requireContext();
                    // The extra carries the mention id to the service under the key "mentionId".
                    Intent intent = new Intent(context, FloatingMentionCounterService.class).putExtra("mentionId", overlaySetting.mentionId);
                    // An enabled overlay starts the service and a disabled one stops it, and both
                    // intents name the same service class.
                    if (overlaySetting.enabled) {
                        context.startService(intent);
                    } else {
                        context.stopService(intent);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
