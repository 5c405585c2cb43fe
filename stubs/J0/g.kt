// Stand-in for Room 2.7's RoomOpenDelegate under its obfuscated name: the schema version and the statements making the tables.
package J0

import androidx.sqlite.SQLiteConnection

abstract class g(val version: Int) {
    abstract fun createAllTables(connection: SQLiteConnection)
}
