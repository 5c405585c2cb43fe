/*
 * Waits 400 ms, then resets the seek state by calling updateSeek with null and false.
 */
package remix.myplayer.ui.screen.playing

import kotlinx.coroutines.delay
import remix.myplayer.viewmodel.PlaybackViewModel

/**
 * 延迟 400 毫秒后重置拖动进度。
 */
internal suspend fun resetSeekAfterDelay(playbackVM: PlaybackViewModel) {
    delay(400)
    playbackVM.updateSeek(null, false)
}
