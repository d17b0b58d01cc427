package app.coroutines

import androidx.lifecycle.viewModelScope
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

internal fun ThemeViewModel.loadPilgrimageParagraphsJob(pilgrimageId: Int){
    viewModelScope.launch {
        // Only building the flow is guarded; a failure falls back to an empty flow
        val paragraphs = try {
            secondaryHolder.pilgrimageParagraphs(pilgrimageId)
        }catch (e: Throwable){
            // Guarded so a reporting failure cannot replace the fallback flow.
            runCatching {
                YandexMetrica.reportError("pilgrimageParagraphs", null, e)
            }
            emptyFlow()
        }
        // Each emission overwrites themeState; the empty fallback leaves it untouched.
        paragraphs.collect {
            themeState.value = it
        }
    }
}
