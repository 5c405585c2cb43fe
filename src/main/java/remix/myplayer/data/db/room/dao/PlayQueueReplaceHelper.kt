package remix.myplayer.data.db.room.dao

import androidx.room.util.performSuspending

object PlayQueueReplaceHelper {
    // Clears the queue, then writes the new entries, each in its own transaction.
    @JvmStatic
    suspend fun replace(dao: PlayQueueDao, queue: List<*>) {
        // The delete must run before the insert; in the other order the new entries would be
        // wiped.
        performSuspending(dao.database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM PlayQueue")
            try {
                // DELETE returns no rows, so a single step runs it.
                statement.step()
            } finally {
                statement.close()
            }
        }
        // An empty queue leaves the table empty.
        performSuspending(dao.database, false, true) { connection ->
            dao.insertAdapter.insert(connection, queue)
        }
    }
}
