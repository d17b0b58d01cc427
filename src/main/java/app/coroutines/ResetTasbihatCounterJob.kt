/*
 * Sets the stored counter for one ID to zero, based on the first value the repository observes;
 * any failure is reported rather than thrown.
 */
package app.coroutines

import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.first

suspend fun MentionCounterViewModel.resetTasbihatCounterJob(counterId: Int) {
    run {
        try {
            // A null first value skips the write; an empty flow makes first() throw, which the
            // catch below handles.
            repository.observeMentions(counterId).first()?.let { current ->
                repository.insertEntity(current.copy(counter = 0))
            }
        } catch (error: Throwable) {
            // Failures while reporting are swallowed too.
            runCatching {
                YandexMetrica.reportError(
                    "reset TasbihatCounter",
                    "Failed to reset tasbihat counter for ID: $counterId",
                    error
                )
            }
        }
    }
}
