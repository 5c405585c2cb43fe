/*
 * Builds album rows by grouping every media-store song by album id, then orders them by the saved
 * album sort.
 */
package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's albums, grouped from the media store's songs by album id. */
class AlbumRepository(private val context: Context, private val appPreferences: AppPreferences) {
    /**
     * The first song of each group, in the query's default title order, supplies the album name,
     * artist and artist id. For example, three songs with album id 7 become one Album with count
     * 3.
     */
    fun load(): List<Album> = querySongs(context).groupBy { it.albumId }.values
        .map { Album(it[0].albumId, it[0].album, it[0].artist, it[0].artistId, it.size) }.inOrder(appPreferences.sortOrder(SortCategory.ALBUM), { it.name }, { it.artist })
}
