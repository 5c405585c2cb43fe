/*
 * The DAO for cached tags of remote files, keyed by URL. Inserts go through the insert adapter
 * inside a write transaction, and lookups read one row read-only outside a transaction.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import model.MetaDataCache

/** DAO of the MetaDataCache table: the tags read from remote files, by their addresses. */
interface MetaDataCacheDao {
    val insertAdapter: EntityInsertAdapter

    /** Keeps [cache], replacing the row of its address. */
    suspend fun insert(cache: MetaDataCache): Any?

    /** The tags kept for the file at [url], if any. */
    suspend fun select(url: String): MetaDataCache?
}

class MetaDataCacheDao_Impl(val db: RoomDatabase) : MetaDataCacheDao {
    override val insertAdapter = EntityInsertAdapter(1)

    /**
     * The result is whatever insertAndReturnId gives for the row.
     */
    override suspend fun insert(cache: MetaDataCache) = performSuspending(db, false, true) { connection: SQLiteConnection ->
        insertAdapter.insertAndReturnId(connection, cache)
    }

    override suspend fun select(url: String): MetaDataCache? = performSuspending(db, true, false) { connection: SQLiteConnection ->
        connection.prepare("SELECT * FROM MetaDataCache WHERE url = ?").use { stmt ->
            stmt.bindText(1, url)
            // Every column index is found once before stepping, so a missing column throws even
            // when no row matches.
            val columns = listOf("url", "title", "artist", "album", "duration", "fileSize", "lastModified", "year", "genre", "track", "updateTime")
                .map { getColumnIndexOrThrow(stmt, it) }
            // With no matching row the result is null. duration is read as long and narrowed to
            // Int, while the other INTEGER columns stay Long.
            if (!stmt.step()) null else MetaDataCache(stmt.getText(columns[0]), stmt.getText(columns[1]), stmt.getText(columns[2]), stmt.getText(columns[3]),
                stmt.getLong(columns[4]).toInt(), stmt.getLong(columns[5]), stmt.getLong(columns[6]), stmt.getText(columns[7]), stmt.getText(columns[8]),
                stmt.getText(columns[9]), stmt.getLong(columns[10]))
        }
    }
}
