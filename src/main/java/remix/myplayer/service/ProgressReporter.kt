/*
 * Writes player positions into PlaybackStateHolder.progress and keeps the duration that is already
 * there. The file also declares an empty ServiceInjector interface.
 */
package remix.myplayer.service

import android.content.Context
import kotlinx.coroutines.flow.update
import remix.myplayer.service.playback.PlaybackStateHolder

/** Carries the player's position from its progress ticker to the view models. */
class ProgressReporter(context: Context) {
    /**
     * Only the position changes, so the duration that MusicService.onPrepared set stays in place.
     */
    fun onProgress(position: Long) = PlaybackStateHolder.progress.update { it.copy(position = position) }
}

/** Entry point of the music service's component. */
interface ServiceInjector
