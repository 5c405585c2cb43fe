// Stand-in for Room 2.7's androidx.room.util helpers (not served). Work runs on the caller's thread:
// Android's SQLite transactions belong to the thread that began them.
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    db.perform(inTransaction) { block(db.connection) }

fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    db.perform(inTransaction) { block(db.connection) }

suspend fun <R> performInTransactionSuspending(db: RoomDatabase, block: suspend () -> R): R {
    val sqlite = db.connection.db
    sqlite.beginTransaction()
    try {
        return block().also { sqlite.setTransactionSuccessful() }
    } finally {
        sqlite.endTransaction()
    }
}

fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
    stmt.getColumnNames().indexOf(name).also { require(it >= 0) { "Column `$name` does not exist" } }

private fun selectLong(connection: SQLiteConnection, sql: String): Long =
    connection.prepare(sql).use { it.step(); it.getLong(0) }

fun getLastInsertedRowId(connection: SQLiteConnection): Long = selectLong(connection, "SELECT last_insert_rowid()")

fun getTotalChangedRows(connection: SQLiteConnection): Int = selectLong(connection, "SELECT changes()").toInt()
