package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import remix.myplayer.data.db.room.dao.AlbumDao
import remix.myplayer.data.db.room.dao.FolderDao
import remix.myplayer.data.db.room.dao.PlayCountDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.SongDao
import kotlin.reflect.KClass

// The app database aplayer.db; Room builds AppDatabase_Impl (database.DatabaseBuilder).
abstract class AppDatabase : RoomDatabase() {
    abstract fun playListDao(): PlayListDao
    abstract fun playQueueDao(): PlayQueueDao
    abstract fun songDao(): SongDao
    abstract fun playCountDao(): PlayCountDao
    abstract fun folderDao(): FolderDao
    abstract fun albumDao(): AlbumDao

    // Room's generated hooks under the names that AppDatabase_Impl gives them.
    abstract fun e(): InvalidationTracker
    abstract fun d(map: LinkedHashMap<*, *>): List<*>
    abstract fun f(): J0.g
    abstract fun l(): Set<KClass<*>>
    abstract fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    override fun createInvalidationTracker() = e()
    override fun createOpenDelegate() = f()
    override fun getRequiredTypeConverterClasses() = n()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses() = l() as Set<KClass<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>) =
        d(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    // Room's step when the file is opened (AppDatabaseOpenDelegate.onOpen).
    fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = performClear(false, "PlayList", "PlayQueue", "History")

    companion object {
        val lock = Any()

        @Volatile
        var instance: AppDatabase? = null
    }
}
