/*
 * Handles taps on the floating counter's buttons, choosing the action from the buttonId given at
 * construction. Ids 0, 1 and 2 hand work to mentionCountLoop, decrementMention and
 * stopServiceCoroutine on the background dispatcher through CoroutineLauncher. Id 3 opens the
 * current mention through a salawatcount deep link, and any other id steps the window through the
 * service's scaleSteps. The listener keeps no state of its own; everything it reads or changes
 * lives on the service.
 */
package app.floating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

import app.mention.Mention;

public final class FloatingButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life and matched against 0 to 3 in onClick; any other value selects
     * the scale-cycling branch.
     */
    public final int buttonId;
    public final FloatingMentionCounterService service;

    public FloatingButtonClickListener(FloatingMentionCounterService floatingMentionCounterService, int buttonId) {
        this.buttonId = buttonId;
        this.service = floatingMentionCounterService;
    }

    @Override
    public final void onClick(View view) {
        int foundIndex;
        final int buttonId = this.buttonId;
        FloatingMentionCounterService floatingMentionCounterService = this.service;
        switch (buttonId) {
            case 0:
                int defaultId0 = FloatingMentionCounterService.DEFAULT_MENTION_ID;
                CoroutineLauncher.launch(floatingMentionCounterService, Dispatchers.BACKGROUND, (scope, continuation) -> MentionCountLoopKt.mentionCountLoop(floatingMentionCounterService, (Continuation) continuation), 2);
                return;
            case 1:
                int defaultId1 = FloatingMentionCounterService.DEFAULT_MENTION_ID;
                CoroutineLauncher.launch(floatingMentionCounterService, Dispatchers.BACKGROUND, (scope, continuation) -> DecrementMentionKt.decrementMention(floatingMentionCounterService, (Continuation) continuation), 2);
                return;
            case 2:
                int defaultId2 = FloatingMentionCounterService.DEFAULT_MENTION_ID;
                CoroutineLauncher.launch(floatingMentionCounterService, Dispatchers.BACKGROUND, (scope, continuation) -> StopServiceCoroutineKt.stopServiceCoroutine(floatingMentionCounterService, (Continuation) continuation), 2);
                return;
            case 3:
                Mention mention = floatingMentionCounterService.counterState;
                // With no current mention there is nothing to open, so the tap does nothing.
                if (mention != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("salawatcount://mentioncounter/" + mention.mentionId));
                    intent.setFlags(268435456);
                    floatingMentionCounterService.startActivity(intent);
                    return;
                }
                return;
            default:
                // cycle to the scale step after the current one
                float[] scaleSteps = floatingMentionCounterService.scaleSteps;
                int length = scaleSteps.length;
                int index = 0;
                while (true) {
                    if (index < length) {
                        // Steps are matched within 0.05 rather than exactly, because the stored
                        // scale is a float that may not equal a step bit for bit.
                        if (Math.abs(scaleSteps[index] - floatingMentionCounterService.scale) < 0.05f) {
                            foundIndex = index;
                            break;
                        }
                        index++;
                    } else {
                        foundIndex = -1;
                        break;
                    }
                }
                // Example with steps {0.75, 1.0, 1.25}: scale 1.0 matches index 1 and moves to
                // 1.25, and scale 1.25 wraps to index 0. An unmatched scale such as 0.9 leaves
                // foundIndex at -1, so the cycle restarts at index 0. An empty array makes this
                // modulo divide by zero and throw ArithmeticException.
                int nextIndex = (foundIndex + 1) % scaleSteps.length;
                if (nextIndex < 0) {
                    nextIndex = 0;
                }
                float nextScale = scaleSteps[nextIndex];
                // The new scale is applied to the view here, on the click thread. It is saved
                // separately by updateSettingsCoroutine on the background dispatcher, so the write
                // does not hold up the resize.
                floatingMentionCounterService.applyScale(nextScale);
                CoroutineLauncher.launch(floatingMentionCounterService, Dispatchers.BACKGROUND, (scope, continuation) -> UpdateSettingsCoroutineKt.updateSettingsCoroutine(floatingMentionCounterService, nextScale, (Continuation) continuation), 2);
                // The refresh job is started again after every scale step, as it also is on each
                // touch-down in FloatingTouchListener.
                floatingMentionCounterService.startRefreshJob();
                return;
        }
    }
}
