/*
 * Holds the repositories that persist playback history and saved remote servers. HistoryRepository
 * writes the queue as PlayQueue rows and the last song through AppPreferences. When it loads, it
 * matches the saved ids against a fresh media-store query. The SMB and WebDAV repositories pass
 * rows straight to their DAOs, and ContextRepository declares only its constructor.
 */
package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.db.room.dao.SmbDao
import remix.myplayer.data.db.room.dao.WebDavDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import model.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences

class ContextRepository(context: Context, playListDao: PlayListDao, appPreferences: AppPreferences)

/** The play queue and the last song, kept for the music service's next start. */
class HistoryRepository(
    private val context: Context,
    private val appPreferences: AppPreferences,
    contextRepository: ContextRepository,
    private val playQueueDao: PlayQueueDao,
) {
    /**
     * Each song is stored as its id, title and path, and the whole list goes to the DAO's replace
     * in one call.
     */
    suspend fun saveQueue(songs: List<Song>) = playQueueDao.replace(songs.map { PlayQueue(it.id, it.title, it.data) })

    /** The saved queue's songs that the media store still has, the last song's place in it and where it was. */
    suspend fun loadQueue(): Triple<List<Song>, Int, Long> {
        // Saved ids keep the DAO's order, and ids missing from the media store are dropped. For
        // example, saved [5, 9, 2] with 9 deleted gives [5, 2].
        val songs = querySongs(context).associateBy { it.id }.let { byId -> playQueueDao.getAll().mapNotNull { byId[it.audioId] } }
        val index = songs.indexOfFirst { it.id == appPreferences.lastSongId }
        // If the last song is no longer in the queue, playback starts at index 0 and 0 ms, so the
        // saved position never applies to a different song.
        return if (index < 0) Triple(songs, 0, 0L) else Triple(songs, index, appPreferences.lastPosition)
    }

    fun saveLastSong(id: Long, position: Long) = appPreferences.setLastSong(id, position)
}

/** The saved SMB shares, in the Smb table. */
class SmbRepository(context: Context, private val smbDao: SmbDao) {
    suspend fun smbList() = smbDao.selectAll()

    suspend fun save(smb: Smb) = smbDao.insert(smb)

    suspend fun delete(smb: Smb) = smbDao.delete(smb)
}

/** The saved WebDAV servers, in the WebDav table. */
class WebDavRepository(context: Context, private val webDavDao: WebDavDao) {
    suspend fun webDavList() = webDavDao.selectAll()

    suspend fun save(webDav: WebDav) = webDavDao.insert(webDav)

    suspend fun delete(webDav: WebDav) = webDavDao.delete(webDav)
}
