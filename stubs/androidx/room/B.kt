// Stand-in for an obfuscated Room adapter base taking any entity: b() gives the statement (createQuery),
// a() binds one entity to it (bind).
package androidx.room

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

abstract class B {
    abstract fun b(): String
    abstract fun a(statement: p2.c_2, entity: Any)

    private fun run(connection: SQLiteConnection, entity: Any) =
        connection.prepare(b()).use { a(it, entity); it.step() }

    fun insert(connection: SQLiteConnection, entities: Iterable<*>) = entities.forEach { run(connection, it!!) }

    // Returns the number of rows changed.
    fun handle(connection: SQLiteConnection, entity: Any): Int {
        run(connection, entity)
        return getTotalChangedRows(connection)
    }
}
