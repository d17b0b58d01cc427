/*
 * Collects the repository's flow for one mention index into the service through a mention-mode
 * collector, suspending while the flow keeps emitting.
 */
package app.floating

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService

internal suspend fun observeMentionCoroutine(
    floatingMentionCounterService: FloatingMentionCounterService,
    mentionIndex: Int
) {
    val repository = floatingMentionCounterService.mentionRepository
    val mentionFlow = repository.observeMentions(mentionIndex)
    mentionFlow.collect(MentionStateCollector.from(floatingMentionCounterService))
}
