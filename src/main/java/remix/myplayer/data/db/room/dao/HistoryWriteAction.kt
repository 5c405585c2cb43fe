/*
 * A function object that runs one History write on a connection. Its kind chooses between the
 * DAO's update adapter and its insert adapter, which returns the new row id.
 */
package remix.myplayer.data.db.room.dao

import androidx.sqlite.SQLiteConnection
import model.History

// Kind 0 runs the update adapter on the entry, any other kind the insert adapter.
class HistoryWriteAction(
    private val dao: HistoryDao_Impl,
    private val entity: History,
    private val kind: Int
): (SQLiteConnection) -> Any? {

    override fun invoke(_connection: SQLiteConnection): Any? {
        return when(kind){
            // Every non-zero kind falls through to insert, so 1 and -1 both insert.
            0-> dao.updateAdapter.handle(_connection,entity)
            else-> dao.insertAdapter.insertAndReturnId(_connection,entity)
        }
    }
}
