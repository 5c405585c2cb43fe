/*
 * Serializable song record with numeric and mid ids, optional subtitle, artist list, album,
 * duration and language code.
 */
package song.qq

import kotlinx.serialization.Serializable

@Serializable
data class QQSong(
    val id: Long,
    val mid: String,
    val title: String,
    val subtitle: String?,
    val artist: List<QQArtist>,
    val album: String,
    val duration: Long,
    val language: Int
)
