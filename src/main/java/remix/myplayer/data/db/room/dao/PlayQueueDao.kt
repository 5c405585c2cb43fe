package remix.myplayer.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import model.PlayQueue

@Dao
abstract class PlayQueueDao(val database: RoomDatabase) {
    val queueWriter: EntityInsertAdapter = EntityInsertAdapter(2)
    val queueClearer: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(1)

    /**
     * ABORT makes a row whose id already exists fail the whole call instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(playQueue: List<PlayQueue>) =
        performSuspending(database, false, true) { queueWriter.insert(it, playQueue) }

    @Query("DELETE FROM PlayQueue")
    suspend fun deleteAll() = performSuspending(database, false, true) { connection ->
        val statement = connection.prepare("DELETE FROM PlayQueue")
        try {
            // DELETE returns no rows, so a single step runs it.
            statement.step()
        } finally {
            statement.close()
        }
    }

    @Delete
    fun delete(playQueue: PlayQueue) = performBlocking(database, false, true) { queueClearer.handle(it, playQueue) }

    @Transaction
    open suspend fun replace(playQueue: List<PlayQueue>) {
        // The old rows are cleared first, so reused ids cannot hit the ABORT conflict. An empty
        // list just empties the queue.
        deleteAll()
        insert(playQueue)
    }
}
