package remix.myplayer.data.db.room.entity

import kotlinx.serialization.Serializable
import remix.myplayer.data.model.audio.APlayerModel

// A row of the PlayList table; audioIds are the media store ids of its songs.
@Serializable
data class PlayList(val id: Long, val name: String, val audioIds: ArrayList<Long>, val date: Long) : APlayerModel
