/*
 * Builds artist rows by grouping every media-store song by artist id, then orders them by the
 * saved artist sort.
 */
package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's artists, grouped from the media store's songs by artist id. */
class ArtistRepository(private val context: Context, private val appPreferences: AppPreferences) {
    /**
     * Each artist's name comes from its first song in title order. Only the name is passed as a
     * sort key, so "artist" also sorts by name.
     */
    fun load(): List<Artist> = querySongs(context).groupBy { it.artistId }.values
        .map { Artist(it[0].artistId, it[0].artist, it.size) }.inOrder(appPreferences.sortOrder(SortCategory.ARTIST), { it.name })
}
