/*
 * Raises the loaded mention's counter by one until it reaches max and gives feedback; once at max,
 * it only signals the limit when the settings enable that alert.
 */
package app.floating

import app.mention.Mention
import com.dortania.salawatcount.ui.service.FloatingMentionCounterService

internal suspend fun mentionCountLoop(service: FloatingMentionCounterService) {
    // With no loaded mention, it returns without any feedback.
    val counterValue = service.counterState ?: return

    if (counterValue.counter < counterValue.max) {
        val incrementedCounter = counterValue.counter + 1
        val repository = service.mentionRepository
        repository.insertEntity(Mention.copy(counterValue, counterValue.mentionName, incrementedCounter, 0, 0x42))

        service.counterFeedbackHelper.onCountChanged(service.settings)

        // With max 33 and counter 32, the new value is 33, so onTargetReached fires right after
        // onCountChanged.
        if (incrementedCounter >= counterValue.max) {
            service.counterFeedbackHelper.onTargetReached(service.settings)
        }
    } else if (service.settings.alertOnLimit) {
        service.counterFeedbackHelper.onLimitReached()
    }
}
