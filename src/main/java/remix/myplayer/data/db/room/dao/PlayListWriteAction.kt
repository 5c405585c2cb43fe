/*
 * Adapts one PlayList write to the block shape that performSuspending takes: an insert returns the
 * new row id from the insert adapter, and an update returns the count of changed rows from the
 * update adapter.
 */
package remix.myplayer.data.db.room.dao

import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.entity.PlayList

// Kind 0 inserts the playlist, any other kind updates it.
class PlayListWriteAction(
        private val dao: PlayListDao,
        private val playList: PlayList,
        private val kind: Int
    ): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        return if (kind == 0) {
            dao.insertAdapter.insertAndReturnId(_connection, playList)
        } else {
            dao.updateAdapter.handle(_connection, playList)
        }
    }
}
