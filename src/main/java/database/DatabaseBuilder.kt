// Placeholder until branch data brings the Room database (data: take yours and drop this file).
package database

import android.content.Context
import remix.myplayer.data.db.room.AppDatabase

object DatabaseBuilder {
    fun build(context: Context): AppDatabase = object : AppDatabase() {
        override fun playListDao() = remix.myplayer.data.db.room.dao.PlayListDao()
        override fun playQueueDao() = object : remix.myplayer.data.db.room.dao.PlayQueueDao {}
        override fun songDao() = remix.myplayer.data.db.room.dao.SongDao()
        override fun albumDao() = remix.myplayer.data.db.room.dao.AlbumDao()
        override fun folderDao() = remix.myplayer.data.db.room.dao.FolderDao()
        override fun playCountDao() = remix.myplayer.data.db.room.dao.PlayCountDao()
    }
}
