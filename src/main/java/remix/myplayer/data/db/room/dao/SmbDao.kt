/*
 * Stores and lists the saved SMB shares through Room. SmbDao_Impl runs every call with
 * performSuspending on its RoomDatabase. The two writes hand the entity to SmbWriteAction and
 * differ only in its last argument. selectAll reads the table itself and maps every row to an Smb.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.entity.Smb

/** DAO of the Smb table: the saved SMB shares. */
interface SmbDao {
    val insertAdapter: EntityInsertAdapter
    val updateAdapter: EntityDeleteOrUpdateAdapter

    /** Inserts [smb], or replaces the row of its id. */
    suspend fun insert(smb: Smb): Any?

    suspend fun delete(smb: Smb): Any?

    /** The saved shares, newest first. */
    suspend fun selectAll(): List<Smb>
}

class SmbDao_Impl(val db: RoomDatabase) : SmbDao {
    override val insertAdapter = EntityInsertAdapter(3)
    override val updateAdapter = EntityDeleteOrUpdateAdapter(2)

    /**
     * Writes run with isReadOnly false and inside a transaction, so a write that throws leaves the
     * table as it was.
     */
    override suspend fun insert(smb: Smb) = performSuspending(db, false, true, SmbWriteAction(this, smb, 1))

    override suspend fun delete(smb: Smb) = performSuspending(db, false, true, SmbWriteAction(this, smb, 0))

    /**
     * Runs read-only and outside a transaction. Each column index is looked up by name once, so a
     * missing column throws before any row is read.
     */
    override suspend fun selectAll(): List<Smb> = performSuspending(db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * from Smb ORDER BY createAt DESC").use { stmt ->
            val columns = listOf("alias", "domain", "account", "pwd", "server", "share", "lastUrl", "createAt", "id").map { getColumnIndexOrThrow(stmt, it) }
            buildList {
                // domain is the only column checked for null. id is read as a Long, narrowed to
                // Int and set after construction, because it is not a constructor parameter of
                // Smb.
                while (stmt.step()) add(Smb(stmt.getText(columns[0]), if (stmt.isNull(columns[1])) null else stmt.getText(columns[1]), stmt.getText(columns[2]),
                    stmt.getText(columns[3]), stmt.getText(columns[4]), stmt.getText(columns[5]), stmt.getText(columns[6]), stmt.getLong(columns[7]))
                    .apply { id = stmt.getLong(columns[8]).toInt() })
            }
        }
    }
}
