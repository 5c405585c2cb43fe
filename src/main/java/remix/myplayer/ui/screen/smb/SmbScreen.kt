package remix.myplayer.ui.screen.smb

import android.content.Intent
import android.net.Uri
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
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.smb.SmbFile
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import app.nav.B
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.nav.NavMessages
import remix.myplayer.ui.screen.setting.SettingPage
import remix.myplayer.viewmodel.smbViewModel
import smb.SmbClientFactory

/** The file names that the player plays. */
private val audioExtensions = setOf("mp3", "flac", "wav", "m4a", "aac", "ogg", "opus", "ape", "wma")

/**
 * An SMB share's folders and audio files: a folder opens, back goes up to the folder above, and a file plays
 * the folder's audio files from it, read with the share's account.
 */
@Composable
fun SmbScreen(smb: Smb) {
    val context = LocalContext.current
    val viewModel = smbViewModel()
    val path = remember(smb) { mutableStateListOf(SmbClientFactory.address(smb)) }
    var files by remember { mutableStateOf(emptyList<SmbFile>()) }
    LaunchedEffect(path.last()) {
        files = emptyList()
        files = runCatching { viewModel.listFiles(path.last()) }.getOrElse {
            NavMessages.showMessage(R.string.server_unreachable)
            emptyList()
        }.filter { it.isDirectory || it.name.substringAfterLast('.').lowercase() in audioExtensions }
    }
    // Back goes up a folder, and from the first one back to the list of servers.
    val navController = LocalNavController.current
    BackHandler { SmbRemoveFileAction(path, B(navController), 0).invoke() }
    SettingPage(smb.alias) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(files, key = { it.url }) { file ->
                Column(Modifier.fillMaxWidth().clickable {
                    if (file.isDirectory) path.add(Uri.parse(file.url)) else {
                        val songs = files.filter { !it.isDirectory }.map {
                            Song.Remote(it.url.hashCode().toLong(), it.name.substringBeforeLast('.'), "", "", -1, -1, "", it.url)
                        }
                        MusicServiceHolder.service?.setPlayQueue(songs, Intent(MusicService.ACTION_CMD).putExtra("command", 0)
                            .putExtra("position", songs.indexOfFirst { it.data == file.url }))
                    }
                }.padding(16.dp, 8.dp)) {
                    i(file.name)
                    j(if (file.isDirectory) stringResource(R.string.folder) else Formatter.formatFileSize(context, file.size))
                }
            }
        }
    }
}
