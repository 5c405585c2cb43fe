package remix.myplayer.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.service.playback.PlaybackStateHolder

class PlaybackViewModel(
    owner: SavedStateHandle,
    context: Context,
    historyRepository: HistoryRepository,
    appPreferences: AppPreferences,
) : ViewModel() {
    val playbackState: StateFlow<PlaybackState> = PlaybackStateHolder.playbackState

    val currentSong: StateFlow<Song> =
        playbackState.map { it.song }.stateIn(viewModelScope, SharingStarted.Eagerly, Song.EMPTY)

    companion object
}
