package remix.myplayer.data.model.audio

import remix.myplayer.data.db.room.entity.PlayList

// Anything the library lists and the detail screen opens: a song, album, artist, genre, folder or playlist.
interface APlayerModel {
    /** The model's identity as text: its id, a genre's name or a folder's path. */
    val key: String
        get() = when (this) {
            is Song -> id
            is Album -> id
            is Artist -> id
            is PlayList -> id
            is Genre -> name
            is Folder -> path
            else -> toString()
        }.toString()
}
