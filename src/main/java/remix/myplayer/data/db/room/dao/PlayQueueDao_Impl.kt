package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import model.PlayQueue

class PlayQueueDao_Impl(
    private val db: RoomDatabase
) : PlayQueueDao(db) {

    // Runs the clearing and the insert inside a single transaction.
    override suspend fun replace(playQueue: List<PlayQueue>) {
        performInTransactionSuspending(db) {
            // If the insert aborts, the delete is rolled back too and the previous queue stays.
            PlayQueueReplaceHelper.replace(this, playQueue)
        }
    }
}
