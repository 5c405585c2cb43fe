/*
 * Maps an integer kind to one small function of a single untyped argument, so one class can stand
 * in for many lambdas. Each branch casts the argument to the type it needs, and a wrong type, or
 * null where a value is required, makes the cast throw. Kinds 0 to 28 have their own branches, and
 * any other kind, negatives included, falls to the last branch, which builds a dialog state from a
 * Boolean. The branches cover navigation lookups, registering names such as JsonPrimitive, entry
 * formatting, SQL deletes and reads, hex formatting and small string tests. The instance keeps no
 * state beyond kind, though kinds 12 and 21 change the object they are given.
 */
package app.nav

import entity.PlayQueue
import model.NamedEntry
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.lyric.LyricLine
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.nav.NavMessages

// Runs one of several small function bodies, chosen by [kind].
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The kind is read on every call, so one instance always runs the same branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The argument is ignored; NavViewModels registers this kind for
            // NavControllerViewModel, so each call builds a fresh instance.
            0 -> NavControllerViewModel()
            // Throws if the argument is not a Destination; a null parent is returned as is.
            1 -> (arg as Destination).parent
            2 -> {
                val destination = arg as Destination
                // Only a graph has a start destination to look up; a plain destination yields
                // null.
                if (destination is DestinationGraph) {
                    val graphInfo = destination.graphInfo
                    graphInfo.findNode(graphInfo.startDestinationId)
                } else {
                    null
                }
            }
            3 -> {
                // Registers five names on the builder, each with a value built from its own
                // number, and returns Unit.
                val builder = arg as b5.a_2
                b5.a_2.a(builder, "JsonPrimitive", e5.o_2(A7.b_2(23)))
                b5.a_2.a(builder, "JsonNull", e5.o_2(A7.b_2(24)))
                b5.a_2.a(builder, "JsonLiteral", e5.o_2(A7.b_2(25)))
                b5.a_2.a(builder, "JsonObject", e5.o_2(A7.b_2(26)))
                b5.a_2.a(builder, "JsonArray", e5.o_2(A7.b_2(27)))
                Unit
            }
            4 -> {
                // Renders one map entry as the key written by the helper, a colon, then the
                // value's toString; the key must be a String or the cast throws.
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as e5.l_2
                buildString {
                    kotlinx.serialization.json.internal.H_2.a(this, key)
                    append(':')
                    append(value)
                }
            }
            5 -> g2.b_2(
                androidx.lifecycle.I_2.b(arg as S0.c_2)
            )
            6 -> {
                // Returns the parent only when this destination is its start: a parent start id of
                // 5 with destination id 5 gives the parent, id 6 gives null, and a root with no
                // parent gives null.
                val destination = arg as Destination
                val parent = destination.parent
                if (parent != null && parent.graphInfo.startDestinationId == destination.info.id) {
                    parent
                } else {
                    null
                }
            }
            7 -> {
                // Applies the same start-destination test to the parent as kind 6.
                val destination = arg as Destination
                val parent = destination.parent
                if (parent != null && parent.graphInfo.startDestinationId == destination.info.id) {
                    parent
                } else {
                    null
                }
            }
            8 -> (arg as Destination).info.id
            // The parameter type admits no value: null and any object both throw.
            9 -> arg as Nothing
            // True only for null; any non-null object gives false.
            10 -> arg == null
            // The argument must be a non-null String, or the cast throws before parsing.
            11 -> Smb.parse(arg as String)
            12 -> {
                (arg as e5.g).c = true
                Unit
            }
            // Formats one byte as two lowercase hex digits: 10 gives 0a, and a negative byte is
            // taken as unsigned, so -1 gives ff.
            13 -> String.format("%02x", arg as Byte)
            // Same as kind 13 but uppercase: 10 gives 0A and -1 gives FF.
            14 -> String.format("%02X", arg as Byte)
            15 -> {
                val connection = arg as p2.a_2
                // Deletes every History row; the statement is closed in finally, so it is released
                // even when execution throws.
                val _stmt = connection.q0("\n    DELETE FROM History\n  ")
                try {
                    _stmt.e0()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            16 -> {
                val connection = arg as p2.a_2
                // Deletes every PlayQueue row, then passes the connection to a follow-up call
                // whose result becomes the branch's result instead of Unit; the statement is
                // closed even if either call throws.
                val _stmt = connection.q0("\n    DELETE FROM PlayQueue\n  ")
                try {
                    _stmt.e0()
                    androidx.room.util.a_2.m(connection)
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                val connection = arg as p2.a_2
                // Reads every PlayQueue row into a list, which is empty for an empty table. Each
                // column name is resolved once before the loop and reused for every row.
                val _stmt = connection.q0("\n    SELECT * FROM PlayQueue\n  ")
                try {
                    val _cursorIndexOfAudioId =
                        androidx.room.util.a_2.j(_stmt, "audio_id")
                    val _cursorIndexOfTitle =
                        androidx.room.util.a_2.j(_stmt, "title")
                    val _cursorIndexOfData = androidx.room.util.a_2.j(_stmt, "data")
                    val _cursorIndexOfId =
                        androidx.room.util.a_2.j(_stmt, "id")
                    val _cursorIndexOfAccount =
                        androidx.room.util.a_2.j(_stmt, "account")
                    val _cursorIndexOfPwd =
                        androidx.room.util.a_2.j(_stmt, "pwd")
                    val _result = ArrayList<PlayQueue>()
                    while (_stmt.e0()) {
                        val _item1 =
                            PlayQueue(_stmt.G(_cursorIndexOfAudioId), _stmt.n(_cursorIndexOfTitle), _stmt.n(
                                _cursorIndexOfData))
                        // The constructor takes only three columns, so id, account and pwd are set
                        // after the object is built.
                        _item1.id = _stmt.G(_cursorIndexOfId).toInt()
                        // Only account and pwd get a per-row null check; the other columns are
                        // read directly.
                        _item1.account =
                            if (_stmt.a0(_cursorIndexOfAccount)) null else _stmt.n(_cursorIndexOfAccount)
                        _item1.pwd =
                            if (_stmt.a0(_cursorIndexOfPwd)) null else _stmt.n(
                                _cursorIndexOfPwd)
                        _result.add(_item1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                val connection = arg as p2.a_2
                // Reads all Smb rows ordered by createAt descending, so the first element has the
                // largest createAt; domain is the only column given a null check.
                val _stmt = connection.q0("\n    SELECT * from Smb ORDER BY createAt DESC\n  ")
                try {
                    val _cursorIndexOfAlias =
                        androidx.room.util.a_2.j(_stmt, "alias")
                    val _cursorIndexOfDomain =
                        androidx.room.util.a_2.j(_stmt, "domain")
                    val _cursorIndexOfAccount =
                        androidx.room.util.a_2.j(_stmt, "account")
                    val _cursorIndexOfPwd =
                        androidx.room.util.a_2.j(_stmt, "pwd")
                    val _cursorIndexOfServer =
                        androidx.room.util.a_2.j(_stmt, "server")
                    val _cursorIndexOfShare =
                        androidx.room.util.a_2.j(_stmt, "share")
                    val _cursorIndexOfLastUrl =
                        androidx.room.util.a_2.j(_stmt, "lastUrl")
                    val _cursorIndexOfCreateAt =
                        androidx.room.util.a_2.j(_stmt, "createAt")
                    val _cursorIndexOfId =
                        androidx.room.util.a_2.j(_stmt, "id")
                    val _result = ArrayList<Smb>()
                    while (_stmt.e0()) {
                        val _item1 = Smb(
                            _stmt.n(_cursorIndexOfAlias),
                            if (_stmt.a0(_cursorIndexOfDomain)) null else _stmt.n(
                                _cursorIndexOfDomain),
                            _stmt.n(_cursorIndexOfAccount),
                            _stmt.n(_cursorIndexOfPwd),
                            _stmt.n(_cursorIndexOfServer),
                            _stmt.n(_cursorIndexOfShare),
                            _stmt.n(_cursorIndexOfLastUrl),
                            _stmt.G(_cursorIndexOfCreateAt),
                        )
                        // The id is not a constructor argument, so it is assigned after
                        // construction.
                        _item1.id = _stmt.G(_cursorIndexOfId).toInt()
                        _result.add(_item1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            19 -> {
                val connection = arg as p2.a_2
                // Follows the Smb pattern, but with no domain or share column, and no column gets
                // a null check.
                val _stmt = connection.q0("\n    SELECT * from WebDav ORDER BY createAt DESC\n  ")
                try {
                    val _cursorIndexOfAlias =
                        androidx.room.util.a_2.j(_stmt, "alias")
                    val _cursorIndexOfAccount =
                        androidx.room.util.a_2.j(_stmt, "account")
                    val _cursorIndexOfPwd =
                        androidx.room.util.a_2.j(_stmt, "pwd")
                    val _cursorIndexOfServer =
                        androidx.room.util.a_2.j(_stmt, "server")
                    val _cursorIndexOfLastUrl =
                        androidx.room.util.a_2.j(_stmt, "lastUrl")
                    val _cursorIndexOfCreateAt = androidx.room.util.a_2.j(_stmt, "createAt")
                    val _cursorIndexOfId = androidx.room.util.a_2.j(_stmt, "id")
                    val _result = ArrayList<WebDav>()
                    while (_stmt.e0()) {
                        val _item1 = WebDav(
                            _stmt.n(_cursorIndexOfAlias),
                            _stmt.n(_cursorIndexOfAccount),
                            _stmt.n(_cursorIndexOfPwd),
                            _stmt.n(_cursorIndexOfServer),
                            _stmt.n(_cursorIndexOfLastUrl),
                            _stmt.G(_cursorIndexOfCreateAt),
                        )
                        _item1.id = _stmt.G(_cursorIndexOfId).toInt()
                        _result.add(_item1)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // A null name becomes an empty string, so the result is never null.
            20 -> (arg as NamedEntry).name ?: ""
            21 -> {
                // Sets three fields to true on the same object, in the order c, d, a, and returns
                // Unit.
                with(arg as e5.g) {
                    c = true
                    d = true
                    a = true
                }
                Unit
            }
            22 -> (arg as LyricLine).value
            23 -> (arg as LyricLine).value
            // Trims surrounding whitespace from the match text, so a match "  ab " gives "ab".
            24 -> (arg as MatchResult).value.trim()
            // True for any non-empty string; the empty string gives false.
            25 -> (arg as String).length > 0
            26 -> (arg as NamedEntry).name ?: ""
            // The message is shown before the exception is handed to Timber.
            27 -> {
                val e = arg as Exception
                NavMessages.show(e.toString())
                timber.log.Timber.e(e)
                Unit
            }
            // Returns the argument unchanged as an Int; a non-Int argument throws.
            28 -> arg as Int
            else -> DialogState(arg as Boolean)
        }
    }
}
