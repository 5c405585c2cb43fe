package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending

class PlayQueueDao(val database: RoomDatabase) {
    val queueWriter: PlayQueueInsertAdapter = PlayQueueInsertAdapter(2)
    val queueClearer: PlayQueueDeleteOrUpdateAdapter = PlayQueueDeleteOrUpdateAdapter(1)

    suspend fun replace(queue: ArrayList<*>) {
        // The outer transaction spans both steps of replace, so the delete is not committed on its
        // own if the insert fails.
        performInTransactionSuspending(database) {
            PlayQueueReplaceHelper.replace(this, queue)
        }
    }
}
