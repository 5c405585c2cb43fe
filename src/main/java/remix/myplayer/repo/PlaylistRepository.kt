/*
 * Wraps the playlist DAO: it reads, writes and deletes PlayList rows and appends songs to a
 * playlist by id. The tab's saved sort string goes to the DAO unchanged, and "name" is used when
 * none is saved.
 */
package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's playlists: the rows of the app database, in the order chosen for the tab (by name unless one was). */
class PlaylistRepository(private val context: Context, private val playListDao: PlayListDao, private val appPreferences: AppPreferences) {
    suspend fun load(): List<PlayList> = playListDao.selectAll(appPreferences.sortOrder(SortCategory.PLAYLIST) ?: "name")

    suspend fun update(playList: PlayList) = playListDao.update(playList)

    /** Makes a playlist [name] of the songs [songIds], in their order. */
    suspend fun create(name: String, songIds: List<Long>) = playListDao.insert(PlayList(0, name, ArrayList(songIds), System.currentTimeMillis()))

    /**
     * Deletion matches only the id, so a stale copy of a PlayList still removes the stored row.
     */
    suspend fun delete(playList: PlayList) = playListDao.deleteById(playList.id)

    suspend fun findByName(name: String): PlayList? = playListDao.selectByName(name)

    /** Adds [songs] to the end of the playlist named [name]; songs that it holds already stay where they are. */
    suspend fun addSongs(name: String, songs: List<Song>) {
        // If no playlist has this name, the method returns without changing anything.
        val playList = playListDao.selectByName(name) ?: return
        // distinct keeps the first occurrence of each id. For example, ids [1, 2, 3] plus songs 3,
        // 4 and 4 give [1, 2, 3, 4].
        playListDao.update(playList.copy(audioIds = ArrayList((playList.audioIds + songs.map { it.id }).distinct())))
    }
}
