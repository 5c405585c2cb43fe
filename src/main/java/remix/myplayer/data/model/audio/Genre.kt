/*
 * Describes a genre, which has no id, so APlayerModel keys it by name.
 */
package remix.myplayer.data.model.audio

import kotlinx.serialization.Serializable

@Serializable
data class Genre(val name: String, val count: Int) : APlayerModel
