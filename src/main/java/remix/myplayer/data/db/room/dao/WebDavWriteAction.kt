package remix.myplayer.data.db.room.dao

import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.entity.WebDav

// Kind 0 inserts the entry (or replaces the row of its id), any other kind deletes it through the DAO's
// delete-or-update adapter.
class WebDavWriteAction(
    private val dao: WebDavDao,
    private val  webDav: WebDav,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        // Kind 0 inserts and returns the row id. Otherwise the delete returns the count of rows
        // changed.
        return if (kind == 0) {
            dao.insertAdapter.insertAndReturnId(_connection, webDav)
        } else {
            dao.updateAdapter.handle(_connection, webDav)
        }

    }

}
