package remix.myplayer.data.db.room.dao

import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.entity.Smb

// Kind 0 deletes the entry through the DAO's delete-or-update adapter, any other kind inserts it (or
// replaces the row of its id).
class SmbWriteAction(
        private val dao: SmbDao,
        private val smb: Smb,
        private val kind: Int
    ): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        // Here kind 0 deletes and any other kind inserts, the opposite of the WebDav action.
        return if (kind == 0) {
            dao.updateAdapter.handle(_connection, smb)
        } else {
            dao.insertAdapter.insertAndReturnId(_connection, smb)
        }
    }
}
