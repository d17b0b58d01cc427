package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.PilgrimageFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

// Scrolls by the given amount every 30 ms while the coroutine is active
suspend fun PilgrimageFragment.scrollPilgrimage(pixel: Int) {
    // With no Job in the context this counts as active; cancellation also ends the loop at delay.
    while (coroutineContext[Job]?.isActive ?: true) {
        if (!dataLoaded) {
            binding.recyclerView.scrollBy(0, pixel)
        }
        // About 33 steps a second, so pixel = 2 moves roughly 66 px/s.
        delay(30L)
    }
}
