/*
 * The History DAO and its implementation. Inserts and updates run through a HistoryWriteAction
 * inside a write transaction, while lookups by song run read-only outside a transaction.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import model.History

// DAO of the History table: how often and when each song was played.
interface HistoryDao {
    suspend fun insert(history: History): Any?

    suspend fun update(history: History): Any?

    suspend fun selectByAudioId(audioId: Long): History?
}

class HistoryDao_Impl(val db: RoomDatabase) : HistoryDao {
    val insertAdapter = EntityInsertAdapter(0)
    val updateAdapter = EntityDeleteOrUpdateAdapter(0)

    /**
     * Kind 1 selects the insert adapter, and kind 0 selects the update adapter.
     */
    override suspend fun insert(history: History) = performSuspending(db, false, true, HistoryWriteAction(this, history, 1))

    override suspend fun update(history: History) = performSuspending(db, false, true, HistoryWriteAction(this, history, 0))

    override suspend fun selectByAudioId(audioId: Long): History? = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT * FROM History WHERE audio_id = ?").use { stmt ->
            stmt.bindLong(1, audioId)
            // With no row for the song the result is null. When several rows share the audio id,
            // only the first one stepped is read.
            if (!stmt.step()) return@use null
            // Columns are found by name, so the table's column order does not matter. Integer
            // columns are read as long and narrowed to Int where the model uses Int.
            History(
                stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
                stmt.getLong(getColumnIndexOrThrow(stmt, "audio_id")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "play_count")).toInt(),
                stmt.getLong(getColumnIndexOrThrow(stmt, "last_play")),
            )
        }
    }
}
