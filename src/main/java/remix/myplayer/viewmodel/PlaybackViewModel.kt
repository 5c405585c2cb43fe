package remix.myplayer.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.HistoryRepository

/** The song being played and whether it plays. */
data class PlaybackState(val song: Song, val isPlaying: Boolean)

class PlaybackViewModel(
    owner: SavedStateHandle,
    context: Context,
    historyRepository: HistoryRepository,
    appPreferences: AppPreferences,
) : ViewModel() {
    val playbackState: StateFlow<PlaybackState> = MutableStateFlow(PlaybackState(Song.EMPTY, false))

    val currentSong: StateFlow<Song> =
        playbackState.map { it.song }.stateIn(viewModelScope, SharingStarted.Eagerly, Song.EMPTY)

    companion object
}
