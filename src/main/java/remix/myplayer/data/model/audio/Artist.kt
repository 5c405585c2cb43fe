/*
 * Describes a library artist, which APlayerModel keys by its id.
 */
package remix.myplayer.data.model.audio

import kotlinx.serialization.Serializable

@Serializable
data class Artist(val id: Long, val name: String, val count: Int) : APlayerModel
