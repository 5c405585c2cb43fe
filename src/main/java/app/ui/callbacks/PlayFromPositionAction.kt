/*
 * Wraps a request to play from a position with shuffle off as a no-argument function. The private
 * constructor stores a mode tag. Mode 0 hands a song list straight to the held service's play
 * queue. Mode 1 broadcasts the command and then runs a callback. Both modes build the same command
 * intent: command 0, shuffle false, plus the position.
 */
package app.ui.callbacks

import intents.CommandIntents
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.util.BroadcastUtil

/**
 * Starts playback from position (shuffle off), either by handing songs to the service or by
 * broadcasting the command and then running a callback.
 */
class PlayFromPositionAction
/**
 * action holds either the song list or the callback, and mode decides which cast invoke applies.
 */
private constructor(
    val mode: Int,
    val position: Int,
    val action: Any
) : () -> Unit {

    constructor(position: Int, songs: ArrayList<Song>) : this(0, position, songs)
    constructor(position: Int, callback: () -> Unit) : this(1, position, callback)

    override fun invoke() {
        when (mode) {
            0 -> {
                val songs = action as ArrayList<Song>
                // An empty list sends nothing. When no service is held, the call is skipped.
                if (songs.isNotEmpty()) {
                    val intent = CommandIntents.create(MusicService.ACTION_CMD, "command", 0, "shuffle", false)
                        .putExtra("position", position)
                    MusicServiceHolder.service?.setPlayQueue(
                        songs,
                        intent
                    )
                }
            }
            else -> {
                val callback = action as () -> Unit
                val intent = CommandIntents.create(MusicService.ACTION_CMD, "command", 0, "shuffle", false)
                BroadcastUtil.send(intent.putExtra("position", position))
                // The callback runs after the broadcast is sent, whether or not any receiver
                // handled it.
                callback.invoke()
            }
        }
    }
}
