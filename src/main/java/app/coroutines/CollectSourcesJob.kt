package app.coroutines

import kotlinx.coroutines.flow.combine
import pilgrimage.Pilgrimage

suspend fun ItemsViewModel.collectSourcesJob() {
    // Emits only after all have emitted; each change filters the loaded items again.
    val filter = FilterItemsCoroutine(this, null) as suspend (String, List<*>) -> List<Pilgrimage>
    combine(source, flow, itemsFlow) { s, flow, _ -> filter(s, flow) }.collect { filtered.value = it }
}
