package app.fragment.coroutine

import com.dortania.salawatcount.ui.fragment.SuraFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

// Scrolls by the given step every 30 ms until the coroutine is no longer active
internal suspend fun SuraAutoScroller(f: SuraFragment, p: Int) {
    // Cancellation is checked before each step. While pendingRefresh is set, ticks keep running
    // but nothing scrolls.
    while (true) { if (currentCoroutineContext()[Job]?.isActive == false) break; if (!f.pendingRefresh) f.binding.recyclerView.scrollBy(0, p); delay(30L) }
}
