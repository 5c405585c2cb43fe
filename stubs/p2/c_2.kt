// Stand-in for androidx.sqlite's SQLiteStatement under an obfuscated name (its bind methods): hands on
// to the real statement.
package p2

import androidx.sqlite.SQLiteStatement

class c_2(private val statement: SQLiteStatement) {
    fun d(index: Int, value: Long) = statement.bindLong(index, value)
    fun K(index: Int, value: String) = statement.bindText(index, value)
    fun b(index: Int) = statement.bindNull(index)
}
