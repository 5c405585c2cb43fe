/*
 * Gives suspending access to the PlayList table by handing each operation to Room's
 * performSuspending, with writes run in a transaction and reads run read-only without one. Insert
 * and update go through PlayListWriteAction, which picks this DAO's insert or update adapter. The
 * two reads go through PlayListQuery, and delete runs its SQL inline. Both adapters are built with
 * this DAO at construction, so they exist before any call reaches them.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import converter.Converters
import remix.myplayer.data.db.room.entity.PlayList

class PlayListDao(val db: RoomDatabase) {
    val __converters: Converters = Converters()
    val insertAdapter: PlayListInsertAdapter = PlayListInsertAdapter(this)
    val updateAdapter: PlayListUpdateAdapter = PlayListUpdateAdapter(this)

    /**
     * The result is the count of rows whose id matched, so it is 0 when the playlist was never
     * stored.
     */
    suspend fun update(playList: PlayList): Any? =
        performSuspending(db, false, true, PlayListWriteAction(this, playList, 1))

    /**
     * The result is the row id returned by insertAdapter.
     */
    suspend fun insert(playList: PlayList): Any? =
        performSuspending(db, false, true, PlayListWriteAction(this, playList, 0))

    // All playlists ordered by sort: 'name', 'name desc', 'date' or 'date desc'.
    @Suppress("UNCHECKED_CAST")
    suspend fun selectAll(sort: String): List<PlayList> =
        performSuspending(db, true, false, PlayListQuery(sort, this, 0)) as List<PlayList>

    /**
     * Returns null when no row has that name.
     */
    suspend fun selectByName(name: String): PlayList? =
        performSuspending(db, true, false, PlayListQuery(name, this, 1)) as PlayList?

    /** Deletes the playlist [id] (androidx/compose/foundation/text/e_2.kt's else case); the result is the number of rows deleted. */
    suspend fun deleteById(id: Long): Any? = performSuspending(db, false, true) { connection: SQLiteConnection ->
        connection.prepare("\n    DELETE FROM PlayList\n    WHERE id = ?\n  ").use { it.bindLong(1, id); it.step() }
        // Counts the rows changed by the delete just run on this connection, so an absent id gives
        // 0.
        getTotalChangedRows(connection)
    }
}
