/*
 * Writes a PlayList as a new row: Room prepares the SQL from createQuery and calls bind with the
 * entity, which fills the four placeholders in column order.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.db.room.entity.PlayList

class PlayListInsertAdapter(val dao: PlayListDao) : EntityInsertAdapter<PlayList>() {
    /**
     * nullif sends an id of 0 as NULL. OR ABORT makes any constraint violation stop this
     * statement, undo its changes and throw.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `PlayList` (`id`,`name`,`audioIds`,`date`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PlayList) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // audioIds are stored as a JSON array
        val _tmp: String = Json.encodeToString(ListSerializer(Long.serializer()).nullable, entity.audioIds)
        // For audioIds 5 and 9, the text bound is [5,9].
        statement.bindText(3, _tmp)
        statement.bindLong(4, entity.date)
    }

}
