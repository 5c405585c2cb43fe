package remix.myplayer.ui.screen.webdav

import android.content.Intent
import android.text.format.Formatter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.i
import com.bumptech.glide.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import app.nav.B
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.setting.SettingPage
import remix.myplayer.ui.screen.smb.SmbRemoveFileAction
import y4.a_2
import z4.b_2

/** The file names that the player plays. */
private val audioExtensions = setOf("mp3", "flac", "wav", "m4a", "aac", "ogg", "opus", "ape", "wma")

/**
 * A WebDAV server's folders and audio files, from its address: a folder opens, back goes up to the folder
 * above, and a file plays the folder's audio files from it, read with the server's account.
 */
@Composable
fun WebDavScreen(webDav: WebDav) {
    val context = LocalContext.current
    val client = remember(webDav) { b_2(webDav.account, webDav.pwd) }
    val path = remember(webDav) { mutableStateListOf(webDav.lastUrl) }
    var entries by remember { mutableStateOf(emptyList<a_2>()) }
    LaunchedEffect(path.last()) {
        entries = emptyList()
        entries = withContext(Dispatchers.IO) {
            runCatching { client.list(path.last()) }.getOrElse {
                NavMessages.showMessage(R.string.server_unreachable)
                emptyList()
            }
        }.filter { it.isDirectory || it.name.substringAfterLast('.').lowercase() in audioExtensions }
    }
    // Back goes up a folder, and from the first one back to the list of servers.
    val navController = LocalNavController.current
    BackHandler { SmbRemoveFileAction(path, B(navController), 0).invoke() }
    SettingPage(webDav.alias) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(entries, key = { it.url }) { entry ->
                Column(Modifier.fillMaxWidth().clickable {
                    if (entry.isDirectory) path.add(entry.url) else {
                        val songs = entries.filter { !it.isDirectory }.map {
                            Song.Remote(it.url.hashCode().toLong(), it.name.substringBeforeLast('.'), "", "", -1, -1, "", it.url, client.headers)
                        }
                        MusicServiceHolder.service?.setPlayQueue(songs, Intent(MusicService.ACTION_CMD).putExtra("command", 0)
                            .putExtra("position", songs.indexOfFirst { it.data == entry.url }))
                    }
                }.padding(16.dp, 8.dp)) {
                    i(entry.name)
                    j(if (entry.isDirectory) stringResource(R.string.folder) else Formatter.formatFileSize(context, entry.contentLength))
                }
            }
        }
    }
}
