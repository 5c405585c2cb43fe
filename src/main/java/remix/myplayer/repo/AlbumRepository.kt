package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's Album list; [load] gives none until the data layer fills it. */
class AlbumRepository(private val context: Context, private val appPreferences: AppPreferences) {
    fun load(): List<Album> = emptyList()
}
