package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's Genre list; [load] gives none until the data layer fills it. */
class GenreRepository(private val context: Context, private val appPreferences: AppPreferences) {
    fun load(): List<Genre> = emptyList()
}
