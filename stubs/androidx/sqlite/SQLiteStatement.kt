// Stand-in for androidx.sqlite's SQLiteStatement (not served), on Android's SQLiteDatabase: a query runs
// through a Cursor that step() moves along, any other statement runs once at its first step().
package androidx.sqlite

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

class SQLiteStatement(private val db: SQLiteDatabase, private val sql: String) : p2.c_2, AutoCloseable {
    private val args = ArrayList<Any?>()
    private var cursor: Cursor? = null

    private fun rows(): Cursor = cursor ?: db.rawQuery(sql, args.map { it?.toString() }.toTypedArray()).also { cursor = it }

    private fun bind(index: Int, value: Any?) {
        while (args.size < index) args.add(null)
        args[index - 1] = value
    }

    fun bindLong(index: Int, value: Long) = bind(index, value)
    fun bindText(index: Int, value: String) = bind(index, value)
    fun bindNull(index: Int) = bind(index, null)
    override fun d(index: Int, value: Long) = bindLong(index, value)
    override fun K(index: Int, value: String) = bindText(index, value)
    override fun b(index: Int) = bindNull(index)

    fun step(): Boolean {
        if (DatabaseUtils.getSqlStatementType(sql) == DatabaseUtils.STATEMENT_SELECT) return rows().moveToNext()
        db.execSQL(sql, args.toTypedArray())
        return false
    }

    fun getColumnNames(): List<String> = rows().columnNames.toList()
    fun getLong(index: Int): Long = rows().getLong(index)
    fun getText(index: Int): String = rows().getString(index)
    fun isNull(index: Int): Boolean = rows().isNull(index)

    override fun close() {
        cursor?.close()
    }
}
