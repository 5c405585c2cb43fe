// Stand-in for Room 2.7's InvalidationTracker (not served): the tables a database watches; nothing observes them here.
package androidx.room

class InvalidationTracker(
    val database: RoomDatabase,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, Set<String>>,
    vararg val tableNames: String,
)
