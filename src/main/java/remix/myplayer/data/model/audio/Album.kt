/*
 * Describes a library album, which APlayerModel keys by its id.
 */
package remix.myplayer.data.model.audio

import kotlinx.serialization.Serializable

@Serializable
data class Album(val id: Long, val name: String, val artist: String, val artistId: Long, val count: Int) : APlayerModel
