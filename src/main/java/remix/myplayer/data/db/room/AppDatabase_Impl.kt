/*
 * Supplies Room's generated pieces for AppDatabase: AppDatabaseOpenDelegate as the open delegate,
 * an invalidation tracker over the six tables, empty auto-migration and auto-migration-spec sets,
 * and one DAO object per accessor. Each DAO is built lazily on first request and then cached, and
 * the typed accessor methods at the end only return those cached objects. As a result, every
 * caller shares one DAO per type for the life of the database object.
 */
package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import database.AppDatabaseOpenDelegate
import remix.myplayer.data.db.room.dao.MetaDataCacheDao
import remix.myplayer.data.db.room.dao.MetaDataCacheDao_Impl
import remix.myplayer.data.db.room.dao.SmbDao
import remix.myplayer.data.db.room.dao.SmbDao_Impl
import remix.myplayer.data.db.room.dao.WebDavDao
import remix.myplayer.data.db.room.dao.WebDavDao_Impl
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.PlayQueueDao_Impl
import remix.myplayer.data.db.room.dao.HistoryDao
import remix.myplayer.data.db.room.dao.HistoryDao_Impl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Created on first access under a lock, so concurrent first calls still receive a single
     * shared instance. The same holds for every DAO field below.
     */
    private val playListDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayListDao(
            this
        )
    }
    private val playQueueDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayQueueDao_Impl(
            this
        )
    }
    private val historyDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HistoryDao_Impl(
            this
        )
    }
    private val webDavDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WebDavDao_Impl(
            this
        )
    }
    private val smbDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SmbDao_Impl(
            this
        )
    }
    private val metaDataCacheDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MetaDataCacheDao_Impl(
            this
        )
    }

    override fun newInvalidationTracker(): InvalidationTracker {
        // Writes to any table named here are reported to observers of that table, so a table left
        // off this list would never trigger invalidation.
        return InvalidationTracker(
            this, mutableMapOf(), mutableMapOf(), "PlayList", "PlayQueue", "History", "WebDav",
            "Smb", "MetaDataCache"
        )
    }

    override fun newAutoMigrations(map: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    override fun newOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseOpenDelegate(this)
    }

    override fun autoMigrationSpecClasses(): Set<KClass<*>> {
        return mutableSetOf()
    }

    override fun typeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // Each DAO class maps to an empty list, meaning none of them declares type converters.
        // LinkedHashMap keeps the entries in insertion order.
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[PlayListDao::class] = listOf()
        map[PlayQueueDao::class] = listOf()
        map[HistoryDao::class] = listOf()
        map[WebDavDao::class] = listOf()
        map[SmbDao::class] = listOf()
        map[MetaDataCacheDao::class] = listOf()
        return map
    }

    override fun playListDao(): PlayListDao = playListDao

    override fun playQueueDao(): PlayQueueDao = playQueueDao

    override fun historyDao(): HistoryDao = historyDao

    override fun webDavDao(): WebDavDao = webDavDao

    override fun smbDao(): SmbDao = smbDao

    override fun metaDataCacheDao(): MetaDataCacheDao = metaDataCacheDao
}
