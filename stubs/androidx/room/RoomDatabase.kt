// Stand-in for Room 2.7's RoomDatabase and its Builder (not served): the generated AppDatabase_Impl over
// one Android SQLiteDatabase; tables are made by the open delegate when the file is new. The one-letter
// members are obfuscated names of RoomDatabase's generated hooks that AppDatabase_Impl overrides.
package androidx.room

import android.content.Context
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

abstract class RoomDatabase {
    lateinit var connection: SQLiteConnection

    abstract fun e(): InvalidationTracker // createInvalidationTracker
    abstract fun d(map: LinkedHashMap<*, *>): List<*> // createAutoMigrations
    abstract fun f(): J0.g // createOpenDelegate
    abstract fun l(): Set<KClass<*>> // getRequiredAutoMigrationSpecClasses
    abstract fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> // getRequiredTypeConverterClasses

    fun <R> perform(inTransaction: Boolean, block: () -> R): R {
        if (!inTransaction) return block()
        val db = connection.db
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    class Builder<T : RoomDatabase>(val context: Context, val klass: Class<T>, val name: String) {
        @Suppress("UNCHECKED_CAST")
        fun build(): T {
            val database = Class.forName(klass.name + "_Impl").getDeclaredConstructor().newInstance() as T
            val db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null)
            database.connection = SQLiteConnection(db)
            val delegate = database.f()
            if (db.version == 0) {
                database.perform(true) { delegate.createAllTables(database.connection) }
                db.version = delegate.version
            }
            return database
        }
    }
}
