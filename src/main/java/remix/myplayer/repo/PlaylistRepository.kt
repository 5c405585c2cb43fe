package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's PlayList list; [load] gives none until the data layer fills it. */
class PlaylistRepository(private val context: Context, private val playListDao: PlayListDao, private val appPreferences: AppPreferences) {
    fun load(): List<PlayList> = emptyList()
}
