/*
 * A one-argument function object where tag a picks what to do with long b. Tag 0 draws an O_2.t
 * path through a Y0_2 with tint o_2(b, 5) and radius half the draw width. Tag 1 records a cursor
 * P_2 at b under semantics key Q_2.c. Tag 2 reads the History row whose audio_id is b, and tag 3
 * deletes the PlayList row whose id is b.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.Y0_2
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import db.History

class e_2 : R4.c_2 {
    @JvmField
    val a: Int

    @JvmField
    val b: Long

    constructor(value: Long, kind: Int) {
        a = kind
        b = value
    }

    override fun invoke(p1: Any?): Any? {
        val scope = p1
        when (a) {
            0 -> {
                val drawScope = scope as androidx.compose.ui.draw.e_2
                // Width is packed in the high 32 bits of the size
                val radius = Float.fromBits((drawScope.a.c() shr 32).toInt()) / 2.0f
                val path = androidx.compose.foundation.text.selection.O_2.t(drawScope, radius)
                val tint = androidx.compose.ui.graphics.o_2(b, 5)
                return drawScope.b(Y0_2(radius, path, tint, 2))
            }
            1 -> {
                val semantics = scope as androidx.compose.ui.semantics.z_2
                val key = androidx.compose.foundation.text.selection.Q_2.c
                val handle = Handle.Cursor
                val anchor = SelectionHandleAnchor.Middle
                // The cursor handle, position b, middle anchor and true are combined into one
                // value and recorded under Q_2.c.
                val info = androidx.compose.foundation.text.selection.P_2(handle, b, anchor, true)

                (semantics as androidx.compose.ui.semantics.m_2).d(key, info)
                return kotlin.x_2.a
            }
            2 -> {
                val connection = scope as p2.a_2
                val _stmt = connection.q0("\n    SELECT * FROM History\n    WHERE audio_id = ?\n  ")
                try {
                    // Binds b to the single placeholder.
                    _stmt.d(1, b)
                    val _columnIndexOfId = androidx.room.util.a_2.j(_stmt, "id")
                    val _columnIndexOfAudioId = androidx.room.util.a_2.j(_stmt, "audio_id")
                    val _columnIndexOfPlayCount = androidx.room.util.a_2.j(_stmt, "play_count")
                    val _columnIndexOfLastPlay = androidx.room.util.a_2.j(_stmt, "last_play")
                    val _result: History?
                    if (_stmt.e0()) {
                        var _tmpId: Int
                        _tmpId = _stmt.G(_columnIndexOfId).toInt()
                        var _tmpAudioId: Long
                        _tmpAudioId = _stmt.G(_columnIndexOfAudioId)
                        var _tmpPlayCount: Int
                        _tmpPlayCount = _stmt.G(_columnIndexOfPlayCount).toInt()
                        var _tmpLastPlay: Long
                        _tmpLastPlay = _stmt.G(_columnIndexOfLastPlay)
                        // Play count comes before audio id in the History constructor, unlike the
                        // column order.
                        _result = History(_tmpId, _tmpPlayCount, _tmpAudioId, _tmpLastPlay)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val connection = scope as p2.a_2
                val _stmt = connection.q0("\n    DELETE FROM PlayList\n    WHERE id = ?\n  ")
                try {
                    var _argIndex = 1
                    _stmt.d(_argIndex, b)
                    // The e0 result is ignored; the method returns what a_2.m gives for the
                    // connection.
                    _stmt.e0()
                    val _result = androidx.room.util.a_2.m(connection)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
