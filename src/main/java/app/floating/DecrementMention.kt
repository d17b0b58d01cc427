/*
 * Lowers the loaded mention's counter by one through the repository and gives count feedback, or
 * signals the limit when the counter is already zero or below.
 */
package app.floating

import app.mention.Mention
import com.dortania.salawatcount.ui.service.FloatingMentionCounterService

internal suspend fun decrementMention(service: FloatingMentionCounterService) {
    val mention = service.counterState
    // A null counterState skips both branches, so nothing happens when no mention is loaded.
    if (mention != null && mention.counter <= 0) {
        service.counterFeedbackHelper.onLimitReached()
    } else if (mention != null) {
        val repository = service.mentionRepository
        repository.insertEntity(Mention.copy(mention, mention.mentionName, mention.counter - 1, 0, 0x42))
        service.counterFeedbackHelper.onCountChanged(service.settings)
    }
}
