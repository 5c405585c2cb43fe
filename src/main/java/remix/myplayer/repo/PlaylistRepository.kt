package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences

/** The library's playlists: the rows of the app database, ordered by name. */
class PlaylistRepository(private val context: Context, private val playListDao: PlayListDao, private val appPreferences: AppPreferences) {
    suspend fun load(): List<PlayList> = playListDao.selectAll("name")

    suspend fun findByName(name: String): PlayList? = playListDao.selectByName(name)

    /** Adds [songs] to the end of the playlist named [name]; songs that it holds already stay where they are. */
    suspend fun addSongs(name: String, songs: List<Song>) {
        val playList = playListDao.selectByName(name) ?: return
        playListDao.update(playList.copy(audioIds = ArrayList((playList.audioIds + songs.map { it.id }).distinct())))
    }
}
