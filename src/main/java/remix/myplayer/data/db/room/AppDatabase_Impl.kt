package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import database.AppDatabaseOpenDelegate
import remix.myplayer.data.db.room.dao.AlbumDao
import remix.myplayer.data.db.room.dao.AlbumDao_Impl
import remix.myplayer.data.db.room.dao.FolderDao
import remix.myplayer.data.db.room.dao.FolderDao_Impl
import remix.myplayer.data.db.room.dao.PlayCountDao
import remix.myplayer.data.db.room.dao.PlayCountDao_Impl
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.PlayQueueDao_Impl
import remix.myplayer.data.db.room.dao.SongDao
import remix.myplayer.data.db.room.dao.SongDao_Impl
import kotlin.reflect.KClass

/**
 * Each DAO below is built once on first access; concurrent first callers wait on the lock and
 * share that one instance.
 */
class AppDatabase_Impl : AppDatabase() {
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
        SongDao_Impl(
            this
        )
    }
    private val webDavDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayCountDao_Impl(
            this
        )
    }
    private val smbDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FolderDao_Impl(
            this
        )
    }
    private val metaDataCacheDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AlbumDao_Impl(
            this
        )
    }

    override fun e(): InvalidationTracker {
        // The six table names given here are the tables this tracker watches. The two empty maps
        // mean no shadow tables and no views.
        return InvalidationTracker(
            this, mutableMapOf(), mutableMapOf(), "PlayList", "PlayQueue", "History", "WebDav",
            "Smb", "MetaDataCache"
        )
    }

    override fun d(map: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    override fun f(): J0.g {
        return AppDatabaseOpenDelegate(this)
    }

    override fun l(): Set<KClass<*>> {
        return mutableSetOf()
    }

    override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // The insertion order of the keys is kept. Every DAO maps to an empty list.
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[PlayListDao::class] = listOf()
        map[PlayQueueDao::class] = listOf()
        map[SongDao::class] = listOf()
        map[PlayCountDao::class] = listOf()
        map[FolderDao::class] = listOf()
        map[AlbumDao::class] = listOf()
        return map
    }

    override fun playListDao(): PlayListDao = playListDao

    override fun playQueueDao(): PlayQueueDao = playQueueDao

    override fun songDao(): SongDao = historyDao

    override fun playCountDao(): PlayCountDao = webDavDao

    override fun folderDao(): FolderDao = smbDao

    override fun albumDao(): AlbumDao = metaDataCacheDao
}
