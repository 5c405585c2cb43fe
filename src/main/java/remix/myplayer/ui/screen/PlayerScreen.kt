/*
 * Composes the full player and the play queue from the playback view model's state. PlayerScreen
 * collects the playback state once and passes it down to the pager and the controls. The progress
 * bar takes position and duration from ProgressListener and a pending seek from the view model.
 * The volume row works with AudioManager directly and is kept in step by a broadcast receiver. The
 * queue appears either as a dialog over the player or, through QueueScreen, as a page of its own,
 * and QueueList builds both; playback commands go to PlaybackController or to the running
 * MusicService.
 */
package remix.myplayer.ui.screen

import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.k_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.SecondaryText
import kotlinx.coroutines.launch
import remix.myplayer.R
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.ui.screen.playing.ControlIconLambda
import remix.myplayer.ui.screen.playing.PlayingBackground
import remix.myplayer.ui.screen.playing.PlayingListItemContent
import remix.myplayer.ui.screen.playing.PlayingLyrics
import remix.myplayer.ui.screen.playing.PlayingModeLambda
import remix.myplayer.ui.screen.playing.VolumeReceiver
import remix.myplayer.ui.screen.playing.VolumeStepAction
import remix.myplayer.ui.screen.playing.resetSeekAfterDelay
import remix.myplayer.ui.screen.playing.scrollToPlayingSong
import remix.myplayer.ui.widget.app.ProgressListener
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.vmDetail
import remix.myplayer.viewmodel.vmPlayer
import theme.LocalThemeColors
import kotlin.math.roundToInt

/**
 * The player: the playing song's pages (its cover and names, its lyrics) over the background that the
 * settings choose, the progress that seeks, the controls and play mode, the volume, and the play queue.
 */
@Composable
fun PlayerScreen() {
    val playbackViewModel = vmPlayer
    val detailViewModel = vmDetail
    val state by playbackViewModel.playbackState.collectAsStateWithLifecycle()
    // Whether the queue dialog is open; it is remembered state, so it resets if the screen leaves
    // composition.
    var queueShown by remember { mutableStateOf(false) }
    PlayingLyrics(state.song)
    PlayingBackground {
        Column(Modifier.fillMaxSize()) {
            IconButton({ detailViewModel.back() }) { Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.collapse)) }
            // One remembered state object, overwritten on every composition, so the pager's pages
            // always read the latest playback state through the same holder.
            val songState = remember { mutableStateOf<Any?>(state) }.also { it.value = state }
            // The page count is fixed at two, and the weight gives the pager all the height that
            // the progress, controls and volume rows leave.
            HorizontalPager(rememberPagerState { 2 }, Modifier.weight(1f)) { page ->
                k_2(songState, 1).invoke(this, page, currentComposer, 0)
            }
            PlayingProgress(playbackViewModel)
            // The queue button only sets queueShown; the dialog below reads it.
            PlayingControls(state) { queueShown = true }
            VolumeControl()
        }
    }
    if (queueShown) {
        // Dismissing clears the flag; the list is capped at 480 dp, so a long queue scrolls inside
        // the dialog.
        Dialog({ queueShown = false }) { Surface { QueueList(playbackViewModel, Modifier.heightIn(max = 480.dp)) } }
    }
}

/** The play queue as a screen. */
@Composable
fun QueueScreen() = QueueList(vmPlayer, Modifier.fillMaxSize())

// The position and length of the song; dragging the bar seeks when it is let go.
@Composable
private fun PlayingProgress(viewModel: PlaybackViewModel) {
    // A pending seek position; while it is non-null, the slider shows it instead of the live
    // position, so playback updates don't pull the thumb away during a drag.
    val seek by viewModel.seek.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    ProgressListener { position, duration ->
        Column(Modifier.padding(horizontal = 16.dp)) {
            // The range is at least 0 to 1, so a zero duration still gives a valid range. On
            // release, a pending seek is sent once, and then a coroutine calls
            // resetSeekAfterDelay.
            Slider(
                seek ?: position.toFloat(),
                { viewModel.updateSeek(it, true) },
                Modifier.semantics { contentDescription = "Progress" },
                valueRange = 0f..duration.coerceAtLeast(1).toFloat(),
                onValueChangeFinished = {
                    seek?.let { viewModel.seekToSafe(it.toLong()) }
                    scope.launch { resetSeekAfterDelay(viewModel) }
                },
            )
            Row {
                SecondaryText(time(position), Modifier.weight(1f))
                SecondaryText(time(duration))
            }
        }
    }
}

/**
 * Minutes don't wrap at an hour: 3_725_000 ms gives 3725000 / 60000 = 62 minutes and 3725 % 60 = 5
 * seconds, so the text is "62:05".
 */
private fun time(ms: Long) = "%d:%02d".format(ms / 60_000, ms / 1000 % 60)

// The play mode, previous, play or pause, next and the queue.
@Composable
private fun PlayingControls(state: PlaybackState, onQueue: () -> Unit) {
    // The raw value of the theme's text color as a Long, which is the form the mode and control
    // icon helpers take.
    val tint = LocalThemeColors.current.textColor.value.toLong()
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
        // Remembered once and overwritten on every composition, so the mode helper keeps one state
        // object that always holds the current play mode.
        val mode = remember { mutableIntStateOf(state.playMode) }.also { it.intValue = state.playMode }
        AnimatedVisibility(true) { PlayingModeLambda(tint, state.playMode, mode).invoke(this, currentComposer, 0) }
        // A shared 36 dp size for the three icon controls, each with its own click action.
        val icon = Modifier.size(36.dp)
        ControlIconLambda(2, tint, icon.clickable { PlaybackController.previous() }).invoke(this, currentComposer, 0)
        // Play and pause share one button, and its icon follows state.isPlaying.
        IconButton(PlaybackController::playOrPause) {
            Icon(painterResource(if (state.isPlaying) R.drawable.selector_playbar_btn_pause else R.drawable.selector_playbar_btn_play), "PlayingPlayPause")
        }
        ControlIconLambda(0, tint, icon.clickable { PlaybackController.next() }).invoke(this, currentComposer, 0)
        ControlIconLambda(1, tint, icon.clickable(onClick = onQueue)).invoke(this, currentComposer, 0)
    }
}

// The music volume: a step down, the slider, a step up; it follows the system's volume while the
// slider is not held.
@Composable
private fun VolumeControl() {
    val context = LocalContext.current
    val audioManager = remember { context.getSystemService(AudioManager::class.java)!! }
    val adjusting = remember { mutableStateOf(false) }
    // Bounds and level are read once; the receiver is handed these same states, so it can update
    // them when the system volume changes.
    val min = remember { mutableIntStateOf(audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)) }
    val max = remember { mutableIntStateOf(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) }
    val volume = remember { mutableIntStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) }
    // Keyed by context, so a new context unregisters the old receiver and registers a fresh one;
    // the receiver is registered as exported, so the volume broadcast from outside the app can
    // reach it.
    DisposableEffect(context) {
        val receiver = VolumeReceiver(audioManager, adjusting, min, max, volume)
        ContextCompat.registerReceiver(context, receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"), ContextCompat.RECEIVER_EXPORTED)
        // Unregistering on dispose keeps the receiver from outliving the screen and holding on to
        // its context.
        onDispose { context.unregisterReceiver(receiver) }
    }
    // Reads the stream volume back into the state after a step button changes it; it returns Unit
    // to fit the Any?-returning function type that the step action takes.
    val reread = object : () -> Any? {
        override fun invoke(): Any? {
            volume.intValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            return Unit
        }
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Matches the up button below, which differs only in the last argument to
        // VolumeStepAction.
        IconButton({ VolumeStepAction(audioManager, reread, 0).invoke() }) { Text("−", Modifier.semantics { contentDescription = "VolumeDown" }) }
        Slider(
            volume.intValue.toFloat(),
            {
                // Set on every change during a drag and cleared only in onValueChangeFinished.
                adjusting.value = true
                // Rounded and then clamped to the stream's bounds; for example, with bounds 0..15,
                // a drag to 7.6 becomes 8.
                val value = it.roundToInt().coerceIn(min.intValue, max.intValue)
                // The music stream is set only when the rounded value changes.
                if (value != volume.intValue) {
                    volume.intValue = value
                    // Flags 0 means no system volume panel is shown for the change.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
                }
            },
            Modifier.weight(1f).semantics { contentDescription = "Volume" },
            valueRange = min.intValue.toFloat()..max.intValue.toFloat(),
            onValueChangeFinished = { adjusting.value = false },
        )
        IconButton({ VolumeStepAction(audioManager, reread, 1).invoke() }) { Text("+", Modifier.semantics { contentDescription = "VolumeUp" }) }
    }
}

// The queue's songs; the list starts at the playing one, a tap plays a song and its button deletes it.
@Composable
private fun QueueList(viewModel: PlaybackViewModel, modifier: Modifier) {
    val songs by viewModel.queue.collectAsStateWithLifecycle()
    val state by viewModel.playbackState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Wrapped so the one-time scroll effect reads the queue as it is when the effect runs, not the
    // list from the first composition.
    val songsState = rememberUpdatedState(songs)
    val controller = remember { mutableStateOf(PlaybackController) }
    // Keyed by Unit, so it scrolls once per entry into composition, and later queue changes don't
    // scroll the list again.
    LaunchedEffect(Unit) { scrollToPlayingSong(true, listState, songsState, controller) }
    Column(modifier) {
        Text("${stringResource(R.string.play_queue)} (${songs.size})", Modifier.padding(16.dp))
        // Sends the whole queue and the tapped position to the running service; when
        // MusicServiceHolder holds no service, the tap does nothing.
        val play = { index: Int ->
            MusicServiceHolder.service?.handleCommand(songs, Intent(MusicService.ACTION_CMD).putExtra("command", 0).putExtra("position", index))
            Unit
        }
        LazyColumn(state = listState) {
            // Keys combine position and song id, so a song queued twice still gets distinct keys;
            // for example, song 42 at index 3 is keyed "3_42".
            items(songs.size, { "${it}_${songs[it].id}" }, itemContent = PlayingListItemContent(songs, play, viewModel, state))
        }
    }
}
