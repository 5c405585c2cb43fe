/*
 * Stores and lists the saved WebDAV servers through Room, in the same way as the SMB DAO. Every
 * call runs inside performSuspending on the RoomDatabase. The writes go through WebDavWriteAction
 * with a differing last argument, and selectAll maps each row to a WebDav.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.entity.WebDav

/** DAO of the WebDav table: the saved WebDAV servers. */
interface WebDavDao {
    val insertAdapter: EntityInsertAdapter
    val updateAdapter: EntityDeleteOrUpdateAdapter

    /** Inserts [webDav], or replaces the row of its id. */
    suspend fun insert(webDav: WebDav): Any?

    suspend fun delete(webDav: WebDav): Any?

    /** The saved servers, newest first. */
    suspend fun selectAll(): List<WebDav>
}

class WebDavDao_Impl(val db: RoomDatabase) : WebDavDao {
    override val insertAdapter = EntityInsertAdapter(4)
    override val updateAdapter = EntityDeleteOrUpdateAdapter(3)

    /**
     * Both writes run inside a transaction, and insert and delete pass the same entity with a
     * different last argument.
     */
    override suspend fun insert(webDav: WebDav) = performSuspending(db, false, true, WebDavWriteAction(this, webDav, 0))

    override suspend fun delete(webDav: WebDav) = performSuspending(db, false, true, WebDavWriteAction(this, webDav, 1))

    override suspend fun selectAll(): List<WebDav> = performSuspending(db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * from WebDav ORDER BY createAt DESC").use { stmt ->
            val columns = listOf("alias", "account", "pwd", "server", "lastUrl", "createAt", "id").map { getColumnIndexOrThrow(stmt, it) }
            buildList {
                // Unlike domain in the SMB DAO, no column is checked for null here. id is set
                // after construction because WebDav keeps it outside its constructor.
                while (stmt.step()) add(WebDav(stmt.getText(columns[0]), stmt.getText(columns[1]), stmt.getText(columns[2]), stmt.getText(columns[3]),
                    stmt.getText(columns[4]), stmt.getLong(columns[5])).apply { id = stmt.getLong(columns[6]).toInt() })
            }
        }
    }
}
