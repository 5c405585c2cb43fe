package remix.myplayer.ui.screen.playing

import android.content.IntentFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.bumptech.glide.j
import remix.myplayer.App
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.LyricLine
import remix.myplayer.lyric.provider.LyricProvider
import remix.myplayer.ui.widget.app.ProgressListener

/** The lyric lines as the loader and the player hold them. */
typealias LyricRow = LyricLine

/**
 * The player's lyrics page: the playing song's lyrics, loaded again when the song changes or the
 * "action_lyric" broadcast asks, following the position; "No lyrics" while there are none.
 */
@Composable
fun LyricsPage(song: Song) {
    val context = LocalContext.current
    val lyricManager = remember { (context.applicationContext as App).component.lyricProvider.get<LyricManager>() }
    val searching = remember { mutableStateOf(false) }
    val uriProvider = remember { mutableStateOf<LyricProvider?>(null) }
    val lyrics = remember { mutableStateOf<List<LyricRow>>(emptyList()) }
    val offset = remember { mutableLongStateOf(0L) }
    val reloadKey = remember { mutableIntStateOf(0) }
    val panelState = remember { mutableStateOf(PanelState(false, 0)) }
    val songState = remember { mutableStateOf(song) }.also { it.value = song }
    DisposableEffect(context) {
        val receiver = PlayingReceiver(lyricManager, songState, uriProvider, reloadKey, panelState)
        ContextCompat.registerReceiver(context, receiver, IntentFilter("action_lyric"), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
    LaunchedEffect(song, reloadKey.intValue) {
        lyrics.value = emptyList()
        loadPlayingLyric(lyricManager, song, searching, uriProvider, lyrics, offset)
    }
    if (lyrics.value.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { j(stringResource(R.string.no_lyrics)) }
    } else {
        ProgressListener { position, duration -> LyricContainer(Modifier.fillMaxSize(), lyrics.value, position, duration, offset.longValue, 1f) }
    }
}
