package remix.myplayer.repo

import android.content.Context
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.prefs.AppPreferences

/** Skeleton: the library's Folder list; [load] gives none until the data layer fills it. */
class FolderRepository(private val context: Context, private val contextRepository: ContextRepository, private val appPreferences: AppPreferences) {
    fun load(): List<Folder> = emptyList()
}
