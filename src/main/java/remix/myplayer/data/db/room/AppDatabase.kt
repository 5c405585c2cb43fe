package remix.myplayer.data.db.room

import androidx.room.RoomDatabase
import remix.myplayer.data.db.room.dao.AlbumDao
import remix.myplayer.data.db.room.dao.FolderDao
import remix.myplayer.data.db.room.dao.PlayCountDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.SongDao

// The app database aplayer.db; AppDatabase_Impl is built by database.DatabaseBuilder.
abstract class AppDatabase : RoomDatabase() {
    abstract fun playListDao(): PlayListDao
    abstract fun playQueueDao(): PlayQueueDao
    abstract fun songDao(): SongDao
    abstract fun playCountDao(): PlayCountDao
    abstract fun folderDao(): FolderDao
    abstract fun albumDao(): AlbumDao

    companion object {
        val lock = Any()

        @Volatile
        var instance: AppDatabase? = null
    }
}
