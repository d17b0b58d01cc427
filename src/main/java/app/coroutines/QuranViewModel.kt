package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.CallbackHolder
import app.quran.Sura
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The Quran list: the typed query (queries) is searched after a pause and the matching suras
 * (all of them for an empty query) are shown through quranFlow.
 */
class QuranViewModel(@JvmField val callbacks: CallbackHolder) : ViewModel() {
    @JvmField val queries = MutableStateFlow("")
    @JvmField val results = MutableStateFlow<List<Sura>>(emptyList())
    @JvmField val quranFlow: StateFlow<List<Sura>> = results.asStateFlow()

    init {
        viewModelScope.launch { DebouncedSearch(this@QuranViewModel).search() }
    }
}
