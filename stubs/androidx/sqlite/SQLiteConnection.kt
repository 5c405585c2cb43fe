// Stand-in for androidx.sqlite's SQLiteConnection (Room 2.7's sqlite driver, not served): one Android SQLiteDatabase.
package androidx.sqlite

import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(val db: SQLiteDatabase) {
    fun prepare(sql: String): SQLiteStatement = SQLiteStatement(db, sql)
}
