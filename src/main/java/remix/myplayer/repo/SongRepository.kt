/*
 * Loads the library's songs in the saved song sort order. It also keeps a play count and last play
 * time per song in the history table.
 */
package remix.myplayer.repo

import model.History
import remix.myplayer.data.db.room.dao.HistoryDao
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's songs: the music of the media store. */
class SongRepository(private val historyDao: HistoryDao, private val appPreferences: AppPreferences) {
    /**
     * The saved sort string becomes the media-store query's ORDER BY. When it is null, querySongs
     * falls back to title.
     */
    fun load(): List<Song> = querySongs(appPreferences.context, appPreferences.sortOrder(SortCategory.SONG))

    /** Counts a play of the song in the history, with its time. */
    suspend fun addPlay(audioId: Long) {
        val history = historyDao.selectByAudioId(audioId)
        // A first play inserts a row with count 1. Later plays raise the count, for example from 4
        // to 5, and set the time to now.
        if (history == null) historyDao.insert(History(0, audioId, 1, System.currentTimeMillis()))
        else historyDao.update(history.copy(playCount = history.playCount + 1, lastPlay = System.currentTimeMillis()))
    }
}
