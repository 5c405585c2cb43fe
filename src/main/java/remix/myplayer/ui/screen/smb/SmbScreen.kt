/*
 * Browses an SMB share one folder at a time, using a snapshot list of locations whose last entry
 * is the folder shown. Each time that last entry changes, the listing is reloaded through the SMB
 * view model and filtered to folders and audio files. Tags are then fetched for files not yet in
 * the tag map. RemoteFileList renders the result, receives a callback that pushes an entry's URL
 * onto the list, and builds a Song.Remote from a file and its tag.
 */
package remix.myplayer.ui.screen.smb

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import model.MetaDataCache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.smb.SmbFile
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.RemoteFileList
import remix.myplayer.ui.screen.audioExtensions
import remix.myplayer.viewmodel.smbViewModel
import smb.SmbClientFactory

/** An SMB share's folders and audio files, read with the share's account. */
@Composable
fun SmbScreen(smb: Smb) {
    val viewModel = smbViewModel()
    // Keyed on smb, so switching to another share starts again from that share's address.
    val path = remember(smb) { mutableStateListOf(SmbClientFactory.address(smb)) }
    var files by remember { mutableStateOf(emptyList<SmbFile>()) }
    val tags = remember { mutableStateMapOf<String, MetaDataCache>() }
    // Keyed on the last location, so pushing or popping it cancels the running load and starts a
    // new one.
    LaunchedEffect(path.last()) {
        // Clearing first keeps the previous folder's entries from showing while the new listing
        // loads.
        files = emptyList()
        files = runCatching { viewModel.listFiles(path.last()) }.getOrElse {
            NavMessages.showMessage(R.string.server_unreachable)
            emptyList()
        }.filter { it.isDirectory || it.name.substringAfterLast('.').lowercase() in audioExtensions }
        // The files' tags, kept in the metadata cache, one file after another.
        for (file in files.filter { !it.isDirectory && it.url !in tags }) viewModel.tags(file)?.let { tags[file.url] = it }
    }
    // The title falls back to the file name without its last extension when the tag is missing or
    // its title is empty, so a.b.mp3 becomes a.b. The song id is the URL's hash code.
    RemoteFileList(smb.alias, path, files, tags, { path.add(Uri.parse(it.url)) }) { file, tag ->
        Song.Remote(file.url.hashCode().toLong(), tag?.title?.ifEmpty { null } ?: file.name.substringBeforeLast('.'), tag?.artist.orEmpty(), tag?.album.orEmpty(),
            -1, -1, tag?.genre.orEmpty(), file.url)
    }
}
