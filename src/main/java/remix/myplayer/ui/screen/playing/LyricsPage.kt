/*
 * Loads and shows the lyrics of the playing song. PlayingLyrics fills the playback view model's
 * lyrics list for each new song or reload request, and LyricsPage and LyricPanel both read that
 * one list and the view model's offset, drawing it against the position that ProgressListener
 * reports. Whether the panel is shown lives in the view model's panelState, which is handed to the
 * receiver that PlayingLyrics registers; LyricPanel bumps its tick on every touch.
 */
package remix.myplayer.ui.screen.playing

import android.content.IntentFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.bumptech.glide.SecondaryText
import remix.myplayer.App
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.provider.LyricProvider
import remix.myplayer.ui.widget.app.ProgressListener
import remix.myplayer.viewmodel.playbackViewModel

/**
 * Loads the playing [song]'s lyrics into the playback view model: again when the song changes or the
 * "action_lyric" broadcast asks, which can also show the lyrics panel.
 */
@Composable
fun PlayingLyrics(song: Song) {
    val context = LocalContext.current
    val viewModel = playbackViewModel()
    // Fetched once and kept across recompositions, so every recomposition uses the same manager.
    val lyricManager = remember { (context.applicationContext as App).component.lyricManagerProvider.get<LyricManager>() }
    val searching = remember { mutableStateOf(false) }
    val uriProvider = remember { mutableStateOf<LyricProvider?>(null) }
    val reloadKey = remember { mutableIntStateOf(0) }
    // Rewritten on every recomposition, so the one receiver registered below, which holds this
    // state rather than a song, can read the current song.
    val songState = remember { mutableStateOf(song) }.also { it.value = song }
    // Keyed on the context only, so a song change does not register the receiver again; onDispose
    // unregisters it when this composable leaves or the context changes.
    DisposableEffect(context) {
        val receiver = PlayingReceiver(lyricManager, songState, uriProvider, reloadKey, viewModel.panelState)
        ContextCompat.registerReceiver(context, receiver, IntentFilter("action_lyric"), ContextCompat.RECEIVER_NOT_EXPORTED)
        onDispose { context.unregisterReceiver(receiver) }
    }
    // Changing reloadKey, which is also handed to the receiver, restarts this effect for the same
    // song; a new song cancels a load that is still running.
    LaunchedEffect(song, reloadKey.intValue) {
        // Cleared first so the previous song's lyrics are not shown while the new ones load;
        // LyricsPage shows its empty text meanwhile.
        viewModel.lyrics.value = emptyList()
        loadPlayingLyric(lyricManager, song, searching, uriProvider, viewModel.lyrics, viewModel.lyricOffset)
    }
}

/** The player's lyrics page: the lyrics following the position; "No lyrics" while there are none. */
@Composable
fun LyricsPage(song: Song) {
    val viewModel = playbackViewModel()
    val lyrics = viewModel.lyrics.value
    if (lyrics.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { SecondaryText(stringResource(R.string.no_lyrics)) }
    } else {
        ProgressListener { position, duration -> LyricContainer(Modifier.fillMaxSize(), lyrics, position, duration, viewModel.lyricOffset.longValue, 1f) }
    }
}

/**
 * The lyrics panel over the cover while it is shown: the lyrics following the position. It hides
 * 5 s after it was shown or last touched.
 */
@Composable
fun LyricPanel(modifier: Modifier) {
    val viewModel = playbackViewModel()
    val panelState = viewModel.panelState
    // Keyed on the whole state, so every change of show or tick restarts the delay.
    LaunchedEffect(panelState.value) { hidePanelAfterDelay(panelState) }
    val lyrics = viewModel.lyrics.value
    if (!panelState.value.show || lyrics.isEmpty()) return
    Box(modifier.pointerInput(Unit) {
        awaitPointerEventScope {
            // Each event is seen in the Initial pass, before the children handle it, and is not
            // consumed; raising tick restarts the hide delay above.
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                panelState.value = panelState.value.copy(tick = panelState.value.tick + 1)
            }
        }
    }) {
        ProgressListener { position, duration -> LyricContainer(Modifier.fillMaxSize(), lyrics, position, duration, viewModel.lyricOffset.longValue, 1f) }
    }
}
