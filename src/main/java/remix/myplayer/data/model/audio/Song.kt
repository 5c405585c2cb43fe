package remix.myplayer.data.model.audio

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
    abstract val duration: Long
    abstract val data: String
    abstract val size: Long
    abstract val date: Long

    // A song with no path is the "no song" placeholder.
    fun valid() = data.isNotEmpty()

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
        override val duration: Long,
        override val data: String,
        override val size: Long,
        override val date: Long,
    ) : Song()

    companion object {
        val EMPTY: Song = Local(-1, "", "", "", -1, -1, "", 0, "", 0, 0)
    }
}
