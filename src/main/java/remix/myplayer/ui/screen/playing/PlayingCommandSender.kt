/*
 * Maps an integer command id to a zero-argument lambda. Calling this function does nothing by
 * itself; only invoking the returned lambda acts. Ids 0 and 5 to 7 post a local broadcast built
 * from MusicService.ACTION_CMD with a command extra, ids 1 to 4 produce a value, and any other id
 * yields a Container of Node.EMPTY and 0.
 */
package remix.myplayer.ui.screen.playing

import android.content.Intent

import androidx.compose.runtime.mutableStateOf

import container.Container
import node.Node
import remix.myplayer.service.MusicService
import remix.myplayer.util.BroadcastUtil

internal fun PlayingCommandSender(commandId: Int): () -> Any =
    when (commandId) {
        0 -> {
            {
                // Sends the same command value 3 as id 7, but without a shuffle extra.
                BroadcastUtil.sendLocalBroadcast(Intent(MusicService.ACTION_CMD).putExtra("command", 3))
                Unit
            }
        }

        // Each invocation creates a new state holder that starts at false and is not remembered;
        // ids 3 and 4 behave the same way.
        1 -> {
            { mutableStateOf(false) }
        }

        2 -> {
            { 2 }
        }

        3 -> {
            { mutableStateOf("") }
        }

        4 -> {
            { mutableStateOf(false) }
        }

        5 -> {
            {
                BroadcastUtil.sendLocalBroadcast(
                    Intent(MusicService.ACTION_CMD).putExtra("command", 1).putExtra("shuffle", false)
                )
                Unit
            }
        }

        6 -> {
            {
                BroadcastUtil.sendLocalBroadcast(
                    Intent(MusicService.ACTION_CMD).putExtra("command", 2).putExtra("shuffle", false)
                )
                Unit
            }
        }

        7 -> {
            {
                BroadcastUtil.sendLocalBroadcast(
                    Intent(MusicService.ACTION_CMD).putExtra("command", 3).putExtra("shuffle", false)
                )
                Unit
            }
        }

        else -> {
            { Container(Node.EMPTY, 0) }
        }
    }
