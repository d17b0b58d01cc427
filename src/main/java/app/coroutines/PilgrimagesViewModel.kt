package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.CallbackHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pilgrimage.Pilgrimage

/**
 * The pilgrimage list: all texts (allItems) filtered by the typed query (source) and the chosen
 * category chips (flow, their indexes in categories) into pilgrimagesFlow; refreshFlow gives the
 * categories for the chips.
 */
class PilgrimagesViewModel(@JvmField val repository: CallbackHolder) : ViewModel() {
    @JvmField val source = MutableStateFlow("")
    @JvmField val flow = MutableStateFlow<List<*>>(emptyList<Int>())
    @JvmField var allItems: List<Pilgrimage> = emptyList()
    @JvmField val itemsFlow = MutableStateFlow<List<Pilgrimage>>(emptyList())
    @JvmField val categories = MutableStateFlow<List<String>>(emptyList())
    /** RefreshDataJob's names for the loaded items and the categories. */
    var items: List<Pilgrimage>
        get() = allItems
        set(value) { allItems = value }
    val state get() = categories
    @JvmField val refreshFlow: StateFlow<List<String>> = categories.asStateFlow()
    @JvmField val filtered = MutableStateFlow<List<Pilgrimage>>(emptyList())
    @JvmField val pilgrimagesFlow: StateFlow<List<Pilgrimage>> = filtered.asStateFlow()

    init {
        refreshDataJob()
        viewModelScope.launch { collectSourcesJob() }
    }
}
