/*
 * The Room database class for aplayer.db, with one DAO per table. Room's required hooks are routed
 * to abstract methods that AppDatabase_Impl fills in: the invalidation tracker, the open delegate,
 * auto-migrations, auto-migration spec classes and type converters. The open delegate calls onOpen
 * on every open so invalidation tracking starts on that connection.
 */
package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.dao.MetaDataCacheDao
import remix.myplayer.data.db.room.dao.SmbDao
import remix.myplayer.data.db.room.dao.WebDavDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.HistoryDao
import kotlin.reflect.KClass

// The app database aplayer.db; Room builds AppDatabase_Impl (database.DatabaseBuilder).
abstract class AppDatabase : RoomDatabase() {
    abstract fun playListDao(): PlayListDao
    abstract fun playQueueDao(): PlayQueueDao
    abstract fun historyDao(): HistoryDao
    abstract fun webDavDao(): WebDavDao
    abstract fun smbDao(): SmbDao
    abstract fun metaDataCacheDao(): MetaDataCacheDao

    // Room's generated hooks, which AppDatabase_Impl implements.
    abstract fun newInvalidationTracker(): InvalidationTracker
    /**
     * The specs arrive as a fresh LinkedHashMap copied from Room's map, so the implementation sees
     * them in that map's iteration order.
     */
    abstract fun newAutoMigrations(map: LinkedHashMap<*, *>): List<*>
    abstract fun newOpenDelegate(): RoomOpenDelegate
    abstract fun autoMigrationSpecClasses(): Set<KClass<*>>
    abstract fun typeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    override fun createInvalidationTracker() = newInvalidationTracker()
    override fun createOpenDelegate() = newOpenDelegate()
    override fun getRequiredTypeConverterClasses() = typeConverterClasses()

    /**
     * The unchecked casts rely on the implementation returning the right types, and a wrong type
     * fails only when Room uses the values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses() = autoMigrationSpecClasses() as Set<KClass<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>) =
        newAutoMigrations(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    // Room's step when the file is opened (AppDatabaseOpenDelegate.onOpen).
    fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * Only PlayList, PlayQueue and History are cleared, so Smb, WebDav and MetaDataCache keep
     * their rows.
     */
    override fun clearAllTables() = performClear(false, "PlayList", "PlayQueue", "History")

    companion object {
        val lock = Any()

        // The field is volatile, so a write from one thread is seen by other threads without
        // holding lock.
        @Volatile
        var instance: AppDatabase? = null
    }
}
