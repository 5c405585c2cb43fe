package remix.myplayer.repo

import remix.myplayer.data.db.room.dao.SongDao
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences

/** The library's songs: the music of the media store. */
class SongRepository(private val songDao: SongDao, private val appPreferences: AppPreferences) {
    fun load(): List<Song> = querySongs(appPreferences.context)
}
