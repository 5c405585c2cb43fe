package remix.myplayer.data.model.audio

import kotlinx.serialization.Serializable

// A directory holding songs; path is the directory, name its last part.
@Serializable
data class Folder(val name: String?, val path: String, val count: Int) : APlayerModel
