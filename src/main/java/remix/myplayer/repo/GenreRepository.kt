/*
 * Builds genre rows by counting the media-store songs that share each genre text, then orders them
 * by the saved genre sort.
 */
package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's genres, grouped from the media store's songs by their genre; songs without one are left out. */
class GenreRepository(private val context: Context, private val appPreferences: AppPreferences) {
    /**
     * A null genre column was read as an empty string, so this filter drops those songs. For
     * example, two Rock songs and one Jazz song give Rock 2 and Jazz 1.
     */
    fun load(): List<Genre> = querySongs(context).filter { it.genre.isNotEmpty() }.groupBy { it.genre }
        .map { Genre(it.key, it.value.size) }.inOrder(appPreferences.sortOrder(SortCategory.GENRE), { it.name })
}
