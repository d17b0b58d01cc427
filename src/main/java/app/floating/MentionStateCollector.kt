/*
 * One FlowCollector class serves two flows, chosen by a mode fixed at construction. In mode 0 each
 * emitted Mention becomes the service's counterState and the counter update runs on the main
 * dispatcher. In any other mode each emitted AppSettings replaces service.settings and the
 * background update runs there. The factories cast the untyped collector so the typed repository
 * flows can collect into it.
 */
package app.floating

import app.mention.Mention
import settings.AppSettings
import com.dortania.salawatcount.ui.service.FloatingMentionCounterService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Collects mention updates (mode 0) or settings updates (mode 1) into the service. */
internal class MentionStateCollector private constructor(
    private val service: FloatingMentionCounterService,
    private val mode: Int,
) : FlowCollector<Any?> {

    companion object {
        /**
         * Collectors built here store each emitted Mention, null included, as the service's
         * counterState.
         */
        fun from(service: FloatingMentionCounterService): FlowCollector<Mention?> {
            return MentionStateCollector(service, 0) as FlowCollector<Mention?>
        }

        fun fromSettings(
            service: FloatingMentionCounterService,
            scope: CoroutineScope,
        ): FlowCollector<AppSettings> {
            return MentionStateCollector(service, 1) as FlowCollector<AppSettings>
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // State is written before the main-thread step, so that step sees the newly
                // emitted mention.
                service.counterState = value as Mention?
                withContext(Dispatchers.Main) {
                    CounterUpdateCoroutine(service, null).invoke(this, null)
                }
            }
            else -> {
                // The cast holds because only fromSettings builds a collector in this mode.
                applySettings(value as AppSettings)
            }
        }
    }

    suspend fun applySettings(settings: AppSettings) {
        val service = this.service
        // The new settings stay stored even if the following UI step throws.
        service.settings = settings
        try {
            withContext(Dispatchers.Main) {
                BackgroundUpdateCoroutine(service, null).invoke(this, null)
            }
        } catch (e: Throwable) {
            // Failures while applying the new settings are ignored; a cancellation still ends the collection.
            if (e is CancellationException) throw e
        }
    }
}
