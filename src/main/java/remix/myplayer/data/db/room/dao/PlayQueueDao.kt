/*
 * Reads and writes the PlayQueue table through the database passed in. Its writes use the
 * PlayQueue kinds of the shared insert and delete adapters. replace() clears the table before
 * inserting the new list.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import model.PlayQueue

@Dao
abstract class PlayQueueDao(val database: RoomDatabase) {
    /**
     * Kinds 2 and 1 are the PlayQueue entries of their respective adapters.
     */
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(2)
    val deleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(1)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(playQueue: List<PlayQueue>) =
        performSuspending(database, false, true) { insertAdapter.insert(it, playQueue) }

    @Query("DELETE FROM PlayQueue")
    suspend fun deleteAll() = performSuspending(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM PlayQueue")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    @Delete
    fun delete(playQueue: PlayQueue) = performBlocking(database, false, true) { deleteAdapter.handle(it, playQueue) }

    @Query("SELECT * FROM PlayQueue")
    suspend fun getAll(): List<PlayQueue> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM PlayQueue").use { stmt ->
            val audioId = getColumnIndexOrThrow(stmt, "audio_id")
            val title = getColumnIndexOrThrow(stmt, "title")
            val data = getColumnIndexOrThrow(stmt, "data")
            val id = getColumnIndexOrThrow(stmt, "id")
            val account = getColumnIndexOrThrow(stmt, "account")
            val pwd = getColumnIndexOrThrow(stmt, "pwd")
            val result = ArrayList<PlayQueue>()
            while (stmt.step()) {
                result.add(PlayQueue(stmt.getLong(audioId), stmt.getText(title), stmt.getText(data)).apply {
                    this.id = stmt.getLong(id).toInt()
                    this.account = if (stmt.isNull(account)) null else stmt.getText(account)
                    this.pwd = if (stmt.isNull(pwd)) null else stmt.getText(pwd)
                })
            }
            result
        }
    }

    @Transaction
    open suspend fun replace(playQueue: List<PlayQueue>) {
        // Clearing first matters because insert aborts on a conflicting row, so leftover rows with
        // the same ids would make it fail. An empty list leaves the queue empty.
        deleteAll()
        insert(playQueue)
    }
}
