/*
 * Runs the two PlayList reads as blocks that performSuspending calls with a connection: selectAll
 * passes kind 0 with a sort key, and selectByName passes kind 1 with a name. Each branch prepares
 * one statement, binds the key and looks up column positions once. It then builds PlayList objects
 * from the rows, turning the audioIds text back into a list with Converters.decodeList. The
 * statement is closed in a finally block, so a failed bind, step or decode still releases it.
 */
package remix.myplayer.data.db.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import converter.Converters
import remix.myplayer.data.db.room.entity.PlayList

// Kind 0 loads all playlists ordered by key, any other kind loads the playlist named key.
class PlayListQuery(
        private val key: String,
        private val dao: PlayListDao,
        private val kind: Int,
    ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val _connection = p1 as SQLiteConnection
            // Each CASE yields its column only when the key equals its label, and NULL otherwise.
            // For any given key, three terms are NULL for every row and only one orders the
            // result. With key 'date desc', just the fourth term applies and the largest date
            // comes first. A key that matches no label leaves every term NULL, and the rows come
            // back in no defined order.
            val _stmt: SQLiteStatement = _connection.prepare("\n    SELECT * FROM PlayList ORDER BY\n    CASE ? WHEN 'name' THEN name END asc,\n    CASE ? WHEN 'name desc' THEN name END desc,\n    CASE ? WHEN 'date' THEN date END asc,\n    CASE ? WHEN 'date desc' THEN date END desc\n    ")
            try {
                var _argIndex = 1
                // The same key is bound to all four placeholders because each CASE has its own ?.
                _stmt.bindText(_argIndex, key)
                _argIndex = 2
                _stmt.bindText(_argIndex, key)
                _argIndex = 3
                _stmt.bindText(_argIndex, key)
                _argIndex = 4
                _stmt.bindText(_argIndex, key)
                // Positions are found once by column name and reused for every row; a missing
                // column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAudioIds: Int = getColumnIndexOrThrow(_stmt, "audioIds")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _result: MutableList<PlayList> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PlayList
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpAudioIds: ArrayList<Long>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfAudioIds)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfAudioIds)
                    }
                    // If decodeList returns null, error throws IllegalStateException and the whole
                    // list is lost, not just this row.
                    _tmpAudioIds = Converters.decodeList(_tmp) ?: error("Expected NON-NULL 'java.util.ArrayList<kotlin.Long>', but it was NULL.")
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    _item = PlayList(_tmpId,_tmpName,_tmpAudioIds,_tmpDate)
                    _result.add(_item)
                }
                return _result
            } finally {
                // Runs on return and also on any throw from step, getText or decoding.
                _stmt.close()
            }
        } else {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement = _connection.prepare("\n    SELECT * FROM PlayList\n    WHERE name = ?\n  ")
             try {
                 var _argIndex = 1
                 _stmt.bindText(_argIndex, key)
                 val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                 val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                 val _columnIndexOfAudioIds: Int = getColumnIndexOrThrow(_stmt, "audioIds")
                 val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                 val _result: PlayList?
                 if (_stmt.step()) {
                     val _tmpId: Long
                     _tmpId = _stmt.getLong(_columnIndexOfId)
                     val _tmpName: String
                     _tmpName = _stmt.getText(_columnIndexOfName)
                     val _tmpAudioIds: ArrayList<Long>
                     val _tmp: String?
                     if (_stmt.isNull(_columnIndexOfAudioIds)) {
                         _tmp = null
                     } else {
                         _tmp = _stmt.getText(_columnIndexOfAudioIds)
                     }
                     _tmpAudioIds = Converters.decodeList(_tmp) ?: error("Expected NON-NULL 'java.util.ArrayList<kotlin.Long>', but it was NULL.")
                     val _tmpDate: Long
                     _tmpDate = _stmt.getLong(_columnIndexOfDate)
                     _result = PlayList(_tmpId,_tmpName,_tmpAudioIds,_tmpDate)
                 } else {
                     _result = null
                 }

                 return _result

             } finally {
                 _stmt.close()
             }

        }
    }
}
