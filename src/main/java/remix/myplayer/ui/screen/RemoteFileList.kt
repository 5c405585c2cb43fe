/*
 * Lists one remote folder's entries and opens, plays or selects them. The caller supplies the
 * entries, the cached tags, how to open a folder and how to turn a file into a Song. The entries
 * become a file-to-song map on every composition, and that map sets the play order, what can be
 * selected and the position sent to the service. Selection is shared with the detail view model
 * under the Detail location, and it is cleared by back and when the list leaves composition.
 */
package remix.myplayer.ui.screen

import android.content.Intent
import android.text.format.Formatter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import model.MetaDataCache
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.smb.SmbFile
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.screen.detail.MultiSelectBar
import remix.myplayer.ui.screen.setting.SettingPage
import remix.myplayer.ui.screen.smb.FolderBackAction
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.detailViewModel
import theme.LocalThemeColors

/** The file names that the player plays. */
val audioExtensions = setOf("mp3", "flac", "wav", "m4a", "aac", "ogg", "opus", "ape", "wma")

/**
 * A server's folder, titled [title]: its folders and audio [files]. A folder opens (added to [path]), back goes
 * up to the folder above and from the first one back to the servers, and a file plays the folder's audio
 * files from it, each the [song] that the player reads. A file's [tags], once read, give its title and artist.
 * A long press selects files, as the library's lists do: taps then select or unselect, and the bar's action
 * opens the dialog of what to do with them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> RemoteFileList(title: String, path: SnapshotStateList<T>, files: List<SmbFile>, tags: Map<String, MetaDataCache>, open: (SmbFile) -> Unit,
                       song: (SmbFile, MetaDataCache?) -> Song) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val detailViewModel = detailViewModel()
    val selection by detailViewModel.state.collectAsStateWithLifecycle()
    val selecting = selection.where == MultiSelectState.Where.Detail
    // Only non-folder entries become songs, in list order, and associateWith keeps that order. So
    // songs.keys.indexOf(file) is the file's place among the files: with entries [dir, a, b], b
    // gets position 1.
    val songs = files.filter { !it.isDirectory }.associateWith { song(it, tags[it.url]) }
    BackHandler { FolderBackAction(path, navController, 0).invoke() }
    // This handler is declared after the folder one, so while it is enabled it takes precedence:
    // back first leaves the selection, and only then goes up a folder.
    BackHandler(selecting) { detailViewModel.exitMultiSelect() }
    // Clearing on dispose stops a selection made here from carrying over to other screens that
    // share the detail view model.
    DisposableEffect(Unit) { onDispose { detailViewModel.exitMultiSelect() } }
    SettingPage(title) { padding ->
        Column(Modifier.padding(padding)) {
            if (selecting) MultiSelectBar(selection, null)
            LazyColumn {
                // Rows are keyed by URL, so every entry's URL must be unique within the list.
                items(files, key = { it.url }) { file ->
                    val fileSong = songs[file]
                    // fileSong is null for folders, so a folder row never shows as selected.
                    val selected = selecting && selection.selectedItems.contains<Any?>(fileSong)
                    // A long press on a folder does nothing, because only files have a song to
                    // select.
                    Column(Modifier.fillMaxWidth().background(if (selected) LocalThemeColors.current.selected else LocalThemeColors.current.screenBackground)
                        .combinedClickable(onLongClick = { fileSong?.let { detailViewModel.onLongClick(context, MultiSelectState.Where.Detail, it) } }) {
                            when {
                                file.isDirectory -> open(file)
                                // The non-null assertion holds because folders were already
                                // handled by the first branch.
                                selecting -> detailViewModel.toggleSelect(fileSong!!)
                                else -> MusicServiceHolder.service?.setPlayQueue(songs.values.toList(), Intent(MusicService.ACTION_CMD)
                                    .putExtra("command", 0).putExtra("position", songs.keys.indexOf(file)))
                            }
                        }.padding(16.dp, 8.dp)) {
                        val tag = tags[file.url]
                        // An empty title counts as missing, so the file name shows instead; for
                        // files, an empty or missing artist falls back to the formatted file size.
                        PrimaryText(tag?.title?.ifEmpty { null } ?: file.name)
                        SecondaryText(if (file.isDirectory) stringResource(R.string.folder) else tag?.artist?.ifEmpty { null } ?: Formatter.formatFileSize(context, file.size))
                    }
                }
            }
        }
    }
}
