/*
 * Holds one saved SMB share, and createAt defaults to the moment the object is built.
 */
package remix.myplayer.data.db.room.entity

import kotlinx.serialization.Serializable

// A row of the Smb table: a saved SMB share.
@Serializable
data class Smb(
    val alias: String,
    val domain: String?,
    val account: String,
    val pwd: String,
    val server: String,
    val share: String,
    val lastUrl: String,
    val createAt: Long = System.currentTimeMillis(),
) : java.io.Serializable {
    /**
     * Kept outside the constructor, so equals, hashCode and copy ignore it.
     */
    var id: Int = 0
}
