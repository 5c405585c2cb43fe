package remix.myplayer.repo

import remix.myplayer.data.db.room.dao.SongDao
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's Song list; [load] gives none until the data layer fills it. */
class SongRepository(private val songDao: SongDao, private val appPreferences: AppPreferences) {
    fun load(): List<Song> = emptyList()
}
