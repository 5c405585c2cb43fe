/*
 * Holds the UI state shared by the library's detail screen and the now-playing layer. The anchored
 * drag state tracks whether the layer is expanded. One state flow holds the multi-select list and
 * the title, and a separate flow holds the songs on screen. back() chooses between leaving the
 * selection, collapsing the layer and sending a back request, and playAll hands the songs on
 * screen to the music service.
 */
package remix.myplayer.viewmodel

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import intents.CommandIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import kotlin.random.Random

/** Position of the now-playing layer above the library. */
enum class PlayingScreenValue { Collapsed, Expanded }

class MultiSelectState {
    /** Which list is being multi-selected. */
    enum class Where { None, Album, Artist, Genre, PlayList, Folder, Detail }
}

/** The detail screen's title, and which list is being multi-selected with its selected items. */
data class MultiSelectUiState(
    @JvmField val where: MultiSelectState.Where = MultiSelectState.Where.None,
    val title: String = "",
    val selectedItems: List<APlayerModel> = emptyList(),
) {
    fun isNone() = where == MultiSelectState.Where.None
}

/** The now-playing layer, the detail screen's songs and the multi-select state of the lists. */
class DetailViewModel(owner: SavedStateHandle, context: Context, appPreferences: AppPreferences) : ViewModel() {
    val anchor = AnchoredDraggableState(PlayingScreenValue.Collapsed)
    val playingScreenState get() = anchor

    private val mutableState = MutableStateFlow(MultiSelectUiState())
    val state: StateFlow<MultiSelectUiState> = mutableState

    /** The songs of the model that the detail screen shows. */
    val songs = MutableStateFlow(emptyList<Song>())

    /**
     * One buffered slot lets the non-suspending tryEmit in back() succeed while a collector is
     * busy; with no collector, the event is dropped.
     */
    private val backEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** The detail screen's requests to go back. */
    val backRequests: SharedFlow<Unit> = backEvents

    /**
     * Suspends until the expand animation ends or is cancelled.
     */
    suspend fun open() = anchor.animateTo(PlayingScreenValue.Expanded)

    /** The scope of the composition that shows the now-playing layer, which animates it. */
    var animationScope: CoroutineScope? = null

    /** The detail screen shows [title]'s songs. */
    fun show(title: String, songs: List<Song>) {
        mutableState.update { it.copy(title = title) }
        this.songs.value = songs
    }

    /** Back leaves the selection first, then collapses the now-playing layer, then leaves the detail screen. */
    fun back() {
        // Order matters: while a selection is open, back only clears it, even when the layer is
        // expanded.
        when {
            !state.value.isNone() -> exitMultiSelect()
            // The animation needs a frame clock: the composition's scope has one.
            anchor.currentValue == PlayingScreenValue.Expanded -> (animationScope ?: viewModelScope).launch { anchor.animateTo(PlayingScreenValue.Collapsed) }
            else -> backEvents.tryEmit(Unit)
        }
    }

    /** A long press starts selecting [where]'s items with [model], or toggles it while they are being selected. */
    fun onLongClick(context: Context, where: MultiSelectState.Where, model: APlayerModel) {
        // A long press in another list replaces the selection: selecting in Album and then
        // long-pressing an artist gives where Artist with only that artist.
        if (state.value.where == where) toggleSelect(model)
        else mutableState.update { it.copy(where = where, selectedItems = listOf(model)) }
    }

    /** Selects [model] or unselects it; unselecting the last one leaves the selection. */
    fun toggleSelect(model: APlayerModel) {
        // Membership is decided by equals: toggling b in [a, b] gives [a], and toggling c gives
        // [a, b, c].
        val selected = state.value.selectedItems.let { if (model in it) it - model else it + model }
        // An empty result also resets where to None, so toggling the only item ends the selection.
        if (selected.isEmpty()) exitMultiSelect() else mutableState.update { it.copy(selectedItems = selected) }
    }

    fun selectSong(song: Song) = toggleSelect(song)

    /**
     * Clears the list kind and the items in one update, so collectors never see a list with
     * nothing selected.
     */
    fun exitMultiSelect() = mutableState.update { it.copy(where = MultiSelectState.Where.None, selectedItems = emptyList()) }

    /** Plays the detail screen's songs from the first one, or shuffled from a random one. */
    fun playAll(shuffle: Boolean) {
        val queue = songs.value
        // With nothing to play, no intent is sent.
        if (queue.isEmpty()) return
        // The start position is 0, or with shuffle a random index from 0 up to but not including
        // the size: for ten songs, 0 to 9.
        val intent = CommandIntents.create(MusicService.ACTION_CMD, "command", 0, "shuffle", shuffle)
            .putExtra("position", if (shuffle) Random.nextInt(queue.size) else 0)
        // Without a running service, the call is skipped.
        MusicServiceHolder.service?.setPlayQueue(queue, intent)
    }
}
