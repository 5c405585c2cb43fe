/*
 * Maps each play-mode number to a string key and a message resource; looking up a number outside 1
 * to 3 finds nothing.
 */
package remix.myplayer.ui.screen.playing

import remix.myplayer.R

/** Each play mode (1 list loop, 2 shuffle, 3 repeat one) with its key and the message shown when it is chosen. */
object PlayModeMapping {
    val modes: Map<Int, Pair<String, Int>> = mapOf(
        1 to ("loop" to R.string.play_mode_loop),
        2 to ("shuffle" to R.string.play_mode_shuffle),
        3 to ("repeat_one" to R.string.play_mode_repeat_one),
    )
}
