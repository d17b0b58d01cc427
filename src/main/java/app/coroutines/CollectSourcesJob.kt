package app.coroutines

import kotlinx.coroutines.flow.combine

suspend fun ItemsViewModel.collectSourcesJob() {
    // Emits only after both have emitted; values are discarded, collect keeps both subscribed.
    combine(source,flow){s, flow -> }.collect()
}
