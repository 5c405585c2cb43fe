/*
 * Rewrites a stored PlayList in place: Room prepares the UPDATE from createQuery and calls bind,
 * which fills in the new column values and then the id that selects the row.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import remix.myplayer.data.db.room.entity.PlayList

class PlayListUpdateAdapter(
    val dao: PlayListDao
) : EntityDeleteOrUpdateAdapter<PlayList>() {
    /**
     * OR ABORT stops the statement and throws on a constraint violation. An id that matches no row
     * changes nothing, and the count is 0.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `PlayList` SET `id` = ?,`name` = ?,`audioIds` = ?,`date` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: PlayList) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // audioIds are stored as a JSON array
        val _tmp: String = Json.encodeToString(ListSerializer(Long.serializer()).nullable, entity.audioIds)
        statement.bindText(3, _tmp)
        statement.bindLong(4, entity.date)
        // The fifth placeholder repeats the id for WHERE, so the SET of `id` writes back the value
        // it already has and cannot move the row.
        statement.bindLong(5, entity.id)
    }
}
