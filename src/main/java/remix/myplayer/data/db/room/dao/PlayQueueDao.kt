package remix.myplayer.data.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import model.PlayQueue

@Dao
interface PlayQueueDao {

    /**
     * ABORT makes a row whose id already exists fail the whole call instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(playQueue: List<PlayQueue>)

    @Query("DELETE FROM PlayQueue")
    suspend fun deleteAll()

    @Delete
    fun delete(playQueue: PlayQueue)

    @Transaction
    suspend fun replace(playQueue: List<PlayQueue>) {
        // The old rows are cleared first, so reused ids cannot hit the ABORT conflict. An empty
        // list just empties the queue.
        deleteAll()
        insert(playQueue)
    }
}
