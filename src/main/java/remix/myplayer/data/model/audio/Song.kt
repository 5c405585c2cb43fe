/*
 * Models a playable song as a sealed class with two kinds: Local songs from the device's media
 * store and Remote songs read from an address. Both carry the same metadata and differ only in how
 * contentUri is built. EMPTY, whose data is empty, stands for no song, and valid() rejects it.
 */
package remix.myplayer.data.model.audio

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import kotlinx.serialization.Serializable

@Serializable
sealed class Song : APlayerModel {
    abstract val id: Long
    abstract val title: String
    abstract val artist: String
    abstract val album: String
    abstract val albumId: Long
    abstract val artistId: Long
    abstract val genre: String
    abstract val data: String

    // A song with no path is the "no song" placeholder.
    fun valid() = data.isNotEmpty()

    // Where the player reads the song from.
    abstract val contentUri: Uri?

    // A song of the device's media store; data is its file path.
    @Serializable
    data class Local(
        override val id: Long,
        override val title: String,
        override val artist: String,
        override val album: String,
        override val albumId: Long,
        override val artistId: Long,
        override val genre: String,
        override val data: String,
    ) : Song() {
        // Built from id alone, so data plays no part in the address the player reads.
        override val contentUri: Uri? get() = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
    }

    // A song of a network share; data is its address, read with the request headers.
    @Serializable
    data class Remote(
        override val id: Long,
        override val title: String,
        override val artist: String,
        override val album: String,
        override val albumId: Long,
        override val artistId: Long,
        override val genre: String,
        override val data: String,
        val headers: Map<String, String> = emptyMap(),
    ) : Song() {
        /**
         * Parsed from data on every read; headers are not carried in the Uri.
         */
        override val contentUri: Uri? get() = Uri.parse(data)
    }

    companion object {
        /**
         * Its empty data makes valid() false, which is how LyricManager.load skips it.
         */
        val EMPTY: Song = Local(-1, "", "", "", -1, -1, "", "")
    }
}
