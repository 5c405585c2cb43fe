package remix.myplayer.service.playback

import kotlinx.coroutines.flow.MutableStateFlow
import remix.myplayer.data.model.audio.Song

data class PlaybackState(val song: Song = Song.EMPTY, val isPlaying: Boolean = false, val speed: Float = 1f)

data class PlaybackProgress(val position: Long = 0L, val duration: Long = 0L)

/** What the player is playing and where, as the music service reports it. */
object PlaybackStateHolder {
    val playbackState = MutableStateFlow(PlaybackState())
    val progress = MutableStateFlow(PlaybackProgress())
}
