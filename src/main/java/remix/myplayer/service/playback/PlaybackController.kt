/*
 * Lets UI code drive playback without a reference to the service. Commands go out through
 * BroadcastUtil.sendLocalBroadcast to MusicService's receiver, and reads come straight from
 * PlaybackStateHolder. PlaybackCommands, PlaybackStore and PlaybackManager expose the same calls
 * and state under other names.
 */
package remix.myplayer.service.playback

import android.content.Intent
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.util.BroadcastUtil

/** Sends playback commands to the music service over the "remix.myplayer.cmd" broadcast, and tells what plays. */
object PlaybackController {
    /**
     * Only "command" is set. MusicService.handleCommand maps 1, 2 and 3 to previous, next and play
     * or pause.
     */
    private fun send(command: Int) = BroadcastUtil.sendLocalBroadcast(Intent(MusicService.ACTION_CMD).putExtra("command", command))

    fun previous() = send(1)

    fun next() = send(2)

    fun playOrPause() = send(3)

    /**
     * Returns a snapshot taken at the moment of the call; it does not follow later changes.
     */
    val isPlaying: Boolean get() = PlaybackStateHolder.playbackState.value.isPlaying

    val playingSong: Song get() = PlaybackStateHolder.playbackState.value.song

    val song: Song get() = playingSong
}

/** PlaybackController's commands under the names that the lock screen calls. */
object PlaybackCommands {
    fun previous() = PlaybackController.previous()

    fun togglePlay() = PlaybackController.playOrPause()

    fun next() = PlaybackController.next()
}

/** PlaybackStateHolder under the name that the lock screen reads it by: [state] and [progress]. */
object PlaybackStore {
    val state get() = PlaybackStateHolder.playbackState
    val progress get() = PlaybackStateHolder.progress
}

/** PlaybackStateHolder's state as the notifications read it: [currentState]. */
object PlaybackManager {
    fun currentState() = PlaybackStateHolder.playbackState.value
}

/**
 * A second name for PlaybackManager, with the same object and members.
 */
typealias PlaybackRepository = PlaybackManager
