/*
 * Exposes the player's state to the now-playing screens, and sends seeks and queue edits to the
 * music service. The playback and queue flows come from the shared holder. The current song and
 * its cover colour are derived from them and kept active from creation. A local seek flow holds
 * the position of the dragged seek bar, which also feeds the lyrics, while Compose state holds the
 * lyrics and the lyrics panel.
 */
package remix.myplayer.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import remix.myplayer.lyric.LyricLine
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.ui.screen.playing.PanelState
import remix.myplayer.ui.screen.playing.copy

/** A position that overrides the player's, null when there is none. */
data class SeekState(val position: Long?)

/** The player's picture of the playing song: the average colour of its cover, Unspecified without one. */
data class NowPlayingState(val avgColor: Color = Color.Unspecified)


class PlaybackViewModel(
    owner: SavedStateHandle,
    private val context: Context,
    historyRepository: HistoryRepository,
    appPreferences: AppPreferences,
) : ViewModel() {
    /**
     * This is the holder's own flow, so every instance sees the same state.
     */
    val playbackState: StateFlow<PlaybackState> = PlaybackStateHolder.playbackState

    /**
     * Started eagerly, so it holds Song.EMPTY until the first playback state maps through.
     */
    val currentSong: StateFlow<Song> =
        playbackState.map { it.song }.stateIn(viewModelScope, SharingStarted.Eagerly, Song.EMPTY)

    /** The play queue. */
    val queue: StateFlow<List<Song>> = PlaybackStateHolder.queue

    /**
     * Mapped on IO because it reads and decodes the song file; each new song recomputes the
     * colour, starting from Unspecified.
     */
    val uiState: StateFlow<NowPlayingState> = currentSong.map { NowPlayingState(averageColor(it)) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, NowPlayingState())

    private val mutableSeek = MutableStateFlow<Float?>(null)
    /** The position that the dragged seek bar shows; null while it follows the player. */
    val seek: StateFlow<Float?> = mutableSeek

    /** The seek bar shows [position] while a finger drags it ([dragging]); null lets it follow the player again. */
    fun updateSeek(position: Float?, dragging: Boolean) {
        // Only the position is stored; null hands the bar back to the player.
        mutableSeek.value = position
    }

    /** Where the player is, as the lyrics follow it: the dragged seek bar's position while it is dragged, else null. */
    val state: StateFlow<SeekState> = seek.map { SeekState(it?.toLong()) }.stateIn(viewModelScope, SharingStarted.Eagerly, SeekState(null))

    /** The playing song's lyrics and the offset that they give, as the player last loaded them. */
    val lyrics = mutableStateOf<List<LyricLine>>(emptyList())
    /**
     * A long state avoids boxing the offset.
     */
    val lyricOffset = mutableLongStateOf(0L)

    /** The lyrics panel over the cover: shown or not, and a tick that each showing or touch moves on. */
    val panelState = mutableStateOf(PanelState(false, 0))

    fun setPanelVisible(visible: Boolean) {
        // The tick moves on with every call, even when visibility stays the same: (false, 0) then
        // true gives (true, 1), and true again gives (true, 2).
        panelState.value = panelState.value.copy(show = visible, tick = panelState.value.tick + 1)
    }

    fun togglePanel() = setPanelVisible(!panelState.value.show)

    /** Plays on from [line]'s time. */
    fun seekToSafe(line: LyricLine) = seekToSafe(line.time)

    /** Plays on from [position] ms, when a music service plays. */
    fun seekToSafe(position: Long) {
        // Without a running service, the seek is dropped.
        MusicServiceHolder.service?.seekTo(position)
    }

    fun deleteFromPlayingList(song: Song) {
        MusicServiceHolder.service?.removeFromQueue(song)
    }

    // The average colour of the song file's embedded cover: the cover scaled down to one pixel.
    private fun averageColor(song: Song): Color {
        // Invalid songs skip the file read.
        if (!song.valid()) return Color.Unspecified
        // Any failure while opening or reading the file yields Unspecified, and release runs in
        // finally even when setDataSource throws.
        val picture = runCatching {
            MediaMetadataRetriever().run { try { setDataSource(song.data); embeddedPicture } finally { release() } }
        }.getOrNull() ?: return Color.Unspecified
        // Bytes that cannot be decoded give null, and so Unspecified.
        val bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.size) ?: return Color.Unspecified
        // Scaling to a single pixel with filtering gives the colour that is used as the average.
        return Color(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0))
    }

    companion object
}
