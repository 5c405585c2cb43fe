/*
 * Builds folder rows by grouping every media-store song under the parent directory of its file
 * path. A folder's name is the last segment of that path, and its count is the group size.
 */
package remix.myplayer.repo

import android.content.Context
import java.io.File
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.viewmodel.settings.SortCategory

/** The library's folders: the directories holding the media store's songs, with their song counts. */
class FolderRepository(private val context: Context, private val contextRepository: ContextRepository, private val appPreferences: AppPreferences) {
    /**
     * Only the path is passed as a sort key, so "name desc" reverses path order. For example,
     * /m/a/x.mp3 and /m/a/y.mp3 give one Folder named a with count 2.
     */
    fun load(): List<Folder> = querySongs(context).groupBy { File(it.data).parent ?: "" }
        .map { Folder(File(it.key).name, it.key, it.value.size) }.inOrder(appPreferences.sortOrder(SortCategory.FOLDER), { it.path })
}
