package remix.myplayer.viewmodel

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remix.myplayer.data.prefs.AppPreferences

/** Position of the now-playing layer above the library. */
enum class PlayingScreenValue { Collapsed, Expanded }

class MultiSelectState {
    /** Which list is being multi-selected. */
    enum class Where { None }
}

data class MultiSelectUiState(@JvmField val where: MultiSelectState.Where = MultiSelectState.Where.None, val title: String = "") {
    fun isNone() = where == MultiSelectState.Where.None
}

/** The now-playing layer and the multi-select state of the lists. */
class DetailViewModel(owner: SavedStateHandle, context: Context, appPreferences: AppPreferences) : ViewModel() {
    val anchor = AnchoredDraggableState(PlayingScreenValue.Collapsed)

    val state: StateFlow<MultiSelectUiState> = MutableStateFlow(MultiSelectUiState())

    suspend fun open() = anchor.animateTo(PlayingScreenValue.Expanded)

    /** Collapses the now-playing layer. */
    fun back() {
        viewModelScope.launch { anchor.animateTo(PlayingScreenValue.Collapsed) }
    }
}
