/*
 * Writes and binds the single-row UPDATE or DELETE statements the DAOs use. The same kind value
 * picks both the SQL text and the binding layout, so createQuery() and bind() must agree for every
 * kind.
 */
package remix.myplayer.data.db.room.dao

import model.History
import model.PlayQueue
import androidx.sqlite.SQLiteStatement
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

// Kind 0 updates a History row, the other kinds delete a row by id.
class EntityDeleteOrUpdateAdapter(
    private val kind: Int
) : androidx.room.EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when(kind){
        // Example for kind 0: a History with id 7 binds 7 to the first and fifth placeholders, so
        // the row whose id is 7 is rewritten in place.
        0-> "UPDATE OR ABORT `History` SET `id` = ?,`audio_id` = ?,`play_count` = ?,`last_play` = ? WHERE `id` = ?"
        1-> "DELETE FROM `PlayQueue` WHERE `id` = ?"
        2-> "DELETE FROM `Smb` WHERE `id` = ?"
        else->"DELETE FROM `WebDav` WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when(kind){
            0->{
                entity as History
                statement.bindLong(1,entity.id.toLong())
                statement.bindLong(2,entity.audioId.toLong())
                statement.bindLong(3,entity.playCount.toLong())
                statement.bindLong(4,entity.lastPlay.toLong())
                statement.bindLong(5,entity.id.toLong())
            }
            1->{
                // PlayQueue is kind 1 here but kind 2 in EntityInsertAdapter, because the two
                // adapters number their tables independently.
                entity as PlayQueue
                statement.bindLong(1,entity.id.toLong())
            }
            2->{
                entity as Smb
                statement.bindLong(1,entity.id.toLong())
            }
            else->{
                entity as WebDav
                statement.bindLong(1,entity.id.toLong())
            }
        }


    }
}
