// Placeholder until branch data brings the Room database (data: take yours and drop this file).
package remix.myplayer.data.db.room

import remix.myplayer.data.db.room.dao.AlbumDao
import remix.myplayer.data.db.room.dao.FolderDao
import remix.myplayer.data.db.room.dao.PlayCountDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.SongDao

abstract class AppDatabase {
    abstract fun playListDao(): PlayListDao
    abstract fun playQueueDao(): PlayQueueDao
    abstract fun songDao(): SongDao
    abstract fun albumDao(): AlbumDao
    abstract fun folderDao(): FolderDao
    abstract fun playCountDao(): PlayCountDao

    companion object {
        val lock = Any()
        var instance: AppDatabase? = null
    }
}
