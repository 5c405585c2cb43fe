/*
 * A play-queue row. id, account and pwd are set after construction and start as 0, null and null.
 */
package model

// A row of the PlayQueue table: one song of the play queue.
data class PlayQueue(val audioId: Long, val title: String, val data: String) {
    var id: Int = 0
    var account: String? = null
    var pwd: String? = null
}
