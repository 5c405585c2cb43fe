// Stand-in for Room 2.7's EntityInsertAdapter (not served).
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getLastInsertedRowId

abstract class EntityInsertAdapter<T> {
    protected abstract fun createQuery(): String
    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    fun insertAndReturnId(connection: SQLiteConnection, entity: T): Long {
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
        return getLastInsertedRowId(connection)
    }
}
