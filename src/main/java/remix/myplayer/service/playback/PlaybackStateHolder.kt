/*
 * Keeps the player's shared state in one process-wide object made of three separate state flows:
 * the song with its play flags, the position and duration, and the queue. Each flow holds an
 * immutable value, so a change means assigning a new copy, and collectors receive that whole
 * value.
 */
package remix.myplayer.service.playback

import kotlinx.coroutines.flow.MutableStateFlow
import remix.myplayer.data.model.audio.Song

/** The playing song (also read as currentSong and current), whether it plays, and the play mode (1 list loop, 2 shuffle, 3 repeat one). */
data class PlaybackState(val song: Song = Song.EMPTY, val isPlaying: Boolean = false, val speed: Float = 1f, val playMode: Int = 1) {
    val currentSong: Song get() = song
    val current: Song get() = song
    val isOrWillPlaying: Boolean get() = isPlaying
}

/**
 * Position and duration share one flow. Both are zero until a value is assigned.
 */
data class PlaybackProgress(val position: Long = 0L, val duration: Long = 0L)

/** What the player is playing and where, and its queue, as the music service reports them. */
object PlaybackStateHolder {
    val playbackState = MutableStateFlow(PlaybackState())
    val progress = MutableStateFlow(PlaybackProgress())
    val queue = MutableStateFlow(emptyList<Song>())
}
