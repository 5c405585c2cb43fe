// Stand-in for Room 2.7's EntityDeleteOrUpdateAdapter (not served).
package androidx.room

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class EntityDeleteOrUpdateAdapter<T> {
    protected abstract fun createQuery(): String
    protected abstract fun bind(statement: SQLiteStatement, entity: T)

    // Returns the number of rows changed.
    fun handle(connection: SQLiteConnection, entity: T): Int {
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
        return getTotalChangedRows(connection)
    }
}
