/*
 * Handles a tap on a song row of a detail screen. While multi-select is active on the detail
 * screen, the tap only selects the song. Otherwise, if playback is playing and the row is enabled,
 * it launches a shuffled play-all in the given scope; in every other case it hands the queue and
 * an intent with the row's position to the music service.
 */
package remix.myplayer.ui.screen.detail

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.MultiSelectUiState

class ShufflePlayAction(
    val viewModel: DetailViewModel,
    val song: Song,
    val enabled: Boolean,
    val scope: CoroutineScope,
    val queue: SnapshotStateList<Song>,
    val position: Int,
    val selectState: MutableState<MultiSelectUiState>,
    val playbackState: MutableState<PlaybackController>,
) : Function0<Unit> {

    override fun invoke() {
        val where = selectState.value.where
        if (where == MultiSelectState.Where.Detail) {
            viewModel.selectSong(song)
        } else {
            val playing = playbackState.value.isPlaying && enabled
            if (playing) {
                scope.launch {
                    viewModel.playAll(shuffle = true)
                }
            } else {
                val intent = Intent(MusicService.ACTION_CMD)
                    .putExtra("command", 0)
                    .putExtra("shuffle", false)
                    .putExtra("position", position)
                // If no service instance is held, the ?. call skips the command and the tap has no
                // effect.
                MusicServiceHolder.service?.handleCommand(queue, intent)
            }
        }
    }
}
