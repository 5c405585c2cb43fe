/*
 * Browses a WebDAV server one folder at a time. It starts from the server's lastUrl and keeps the
 * visited locations in a snapshot list whose last entry is shown. Listing runs on the IO
 * dispatcher through a client built from the account and password. Its entries are converted to
 * SmbFile so the same audio filter and RemoteFileList can be used, and tags are fetched for files
 * not yet cached. The client's headers are attached to each Song.Remote.
 */
package remix.myplayer.ui.screen.webdav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import model.MetaDataCache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.smb.SmbFile
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.RemoteFileList
import remix.myplayer.ui.screen.audioExtensions
import remix.myplayer.viewmodel.webDavViewModel
import z4.b_2

/** A WebDAV server's folders and audio files, from its address, read with the server's account. */
@Composable
fun WebDavScreen(webDav: WebDav) {
    val viewModel = webDavViewModel()
    // Rebuilt only when webDav changes, so listing, tag reads and the songs' headers all come from
    // one client.
    val client = remember(webDav) { b_2(webDav.account, webDav.pwd) }
    val path = remember(webDav) { mutableStateListOf(webDav.lastUrl) }
    var files by remember { mutableStateOf(emptyList<SmbFile>()) }
    val tags = remember { mutableStateMapOf<String, MetaDataCache>() }
    LaunchedEffect(path.last()) {
        files = emptyList()
        // client.list runs inside withContext(Dispatchers.IO), which keeps the network call off
        // the main thread. A failure shows the unreachable message and yields an empty list.
        files = withContext(Dispatchers.IO) {
            runCatching { client.list(path.last()).map { SmbFile(it.name, it.url, it.isDirectory, it.contentLength) } }.getOrElse {
                NavMessages.showMessage(R.string.server_unreachable)
                emptyList()
            }
        }.filter { it.isDirectory || it.name.substringAfterLast('.').lowercase() in audioExtensions }
        // The files' tags, kept in the metadata cache, one file after another.
        for (file in files.filter { !it.isDirectory && it.url !in tags }) viewModel.tags(file, client)?.let { tags[file.url] = it }
    }
    // client.headers is passed as the last argument of Song.Remote, the one argument the SMB
    // screen leaves out.
    RemoteFileList(webDav.alias, path, files, tags, { path.add(it.url) }) { file, tag ->
        Song.Remote(file.url.hashCode().toLong(), tag?.title?.ifEmpty { null } ?: file.name.substringBeforeLast('.'), tag?.artist.orEmpty(), tag?.album.orEmpty(),
            -1, -1, tag?.genre.orEmpty(), file.url, client.headers)
    }
}
