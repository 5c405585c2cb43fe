/*
 * State holders for the song info form: a cover bitmap, and every field value as a string in one
 * immutable state. SongActions edits one field at a time through update, which copies the whole
 * state and swaps it in atomically, so concurrent edits to different fields are not lost.
 */
package remix.myplayer.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The song form's cover. */
data class AlbumState(val bitmap: ImageBitmap? = null)

/** The song form's fields: the tags, then the file's facts. */
data class SongInfoState(
    val displayName: String = "",
    val artist: String = "",
    val album: String = "",
    val genre: String = "",
    val albumArtist: String = "",
    val size: String = "",
    val duration: String = "",
    val bitRate: String = "",
    val channel: String = "",
    val path: String = "",
)

/** The song form's edits, each into its field of [state]. */
class SongActions(private val state: MutableStateFlow<SongInfoState>) {
    /**
     * Setting a field to its current text gives an equal state, which the state flow does not emit
     * again.
     */
    fun updateDisplayName(value: String) = state.update { it.copy(displayName = value) }
    fun updateArtist(value: String) = state.update { it.copy(artist = value) }
    fun updateAlbum(value: String) = state.update { it.copy(album = value) }
    fun updateGenre(value: String) = state.update { it.copy(genre = value) }
    fun updateAlbumArtist(value: String) = state.update { it.copy(albumArtist = value) }
    fun updateSize(value: String) = state.update { it.copy(size = value) }
    fun updateDuration(value: String) = state.update { it.copy(duration = value) }
    fun updateBitRate(value: String) = state.update { it.copy(bitRate = value) }
    fun updateChannel(value: String) = state.update { it.copy(channel = value) }
    fun updatePath(value: String) = state.update { it.copy(path = value) }
}
