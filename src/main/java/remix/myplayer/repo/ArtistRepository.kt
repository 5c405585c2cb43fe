package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's Artist list; [load] gives none until the data layer fills it. */
class ArtistRepository(private val context: Context, private val appPreferences: AppPreferences) {
    fun load(): List<Artist> = emptyList()
}
