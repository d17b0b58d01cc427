/*
 * Waits three seconds, then runs the header visibility step on the main dispatcher.
 */
package app.floating

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * Waits three seconds, then continues on the main thread.
 */
internal suspend fun delayedStartCoroutine(
    floatingMentionCounterService: FloatingMentionCounterService,
) {
    // The delay suspends without blocking a thread, and cancelling the caller here skips the
    // header step entirely.
    delay(3.seconds)
    withContext(Dispatchers.Main) {
        HeaderVisibilityCoroutine(floatingMentionCounterService, null).invoke(this, null)
    }
}
