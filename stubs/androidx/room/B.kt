// Stand-in for an obfuscated Room adapter base taking any entity: b() gives the statement (createQuery),
// a() binds one entity to it (bind). Inserts and deletes or updates hand on to Room's real adapters.
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class B {
    abstract fun b(): String
    abstract fun a(statement: SQLiteStatement, entity: Any)

    private val inserter = object : EntityInsertAdapter<Any>() {
        override fun createQuery() = b()
        override fun bind(statement: SQLiteStatement, entity: Any) = a(statement, entity)
    }
    private val updater = object : EntityDeleteOrUpdateAdapter<Any>() {
        override fun createQuery() = b()
        override fun bind(statement: SQLiteStatement, entity: Any) = a(statement, entity)
    }

    fun insert(connection: SQLiteConnection, entities: Iterable<*>) = inserter.insert(connection, entities)

    // Inserts one entity and returns its row id.
    fun insertAndReturnId(connection: SQLiteConnection, entity: Any): Long = inserter.insertAndReturnId(connection, entity)

    // Deletes or updates one entity and returns the number of rows changed.
    fun handle(connection: SQLiteConnection, entity: Any): Int = updater.handle(connection, entity)
}
