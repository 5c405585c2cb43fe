/*
 * Holds one saved WebDAV server, and createAt defaults to when the object is built.
 */
package remix.myplayer.data.db.room.entity

import kotlinx.serialization.Serializable

// A row of the WebDav table: a saved WebDAV server.
@Serializable
data class WebDav(
    val alias: String,
    val account: String,
    val pwd: String,
    val server: String,
    val lastUrl: String,
    val createAt: Long = System.currentTimeMillis(),
) {
    /**
     * Kept outside the constructor, so data class equality ignores it.
     */
    var id: Int = 0
}
