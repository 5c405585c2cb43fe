package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.prefs.AppPreferences

/** The library's playlists: the rows of the app database, ordered by name. */
class PlaylistRepository(private val context: Context, private val playListDao: PlayListDao, private val appPreferences: AppPreferences) {
    suspend fun load(): List<PlayList> = playListDao.selectAll("name")
}
