// Stand-in for Room 2.7's InvalidationTracker (not served): nothing observes the tables here.
package androidx.room

class InvalidationTracker(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
)
