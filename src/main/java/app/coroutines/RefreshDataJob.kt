package app.coroutines

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pilgrimage.Pilgrimage

fun PilgrimagesViewModel.refreshDataJob() {
    viewModelScope.launch {
        // items is assigned before emitting so readers see the same list emitted.
        allItems = repository.loadGroupedRecords() as List<Pilgrimage>
        itemsFlow.emit(allItems)
        categories.emit(repository.pilgrimageTypes())
    }
}
