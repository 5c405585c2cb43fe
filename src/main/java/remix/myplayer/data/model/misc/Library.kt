package remix.myplayer.data.model.misc

import kotlinx.serialization.Serializable

// One tab of the library pager. tag: 0 songs, 1 folders, 2 albums, 3 artists, 4 genres, 5 playlists.
@Serializable
data class Library(val tag: Int, val enable: Boolean = true)
