/*
 * Draws the play-mode button from the shared playback state. PlayModeSwitch looks up the current
 * mode's icon and name in PlayModeResources and passes clicks to its caller's callback. The switch
 * is an ordinary function that takes a Composer and runs its composable lambda with it directly.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.R
import remix.myplayer.service.playback.PlaybackStateHolder

/** Each play mode (1 list loop, 2 shuffle, 3 repeat one) with its icon and its name. */
object PlayModeResources {
    val icons: Map<Int, Pair<Int, Int>> = mapOf(
        1 to (R.drawable.play_btn_loop to R.string.play_mode_loop),
        2 to (R.drawable.play_btn_shuffle to R.string.play_mode_shuffle),
        3 to (R.drawable.play_btn_loop_one to R.string.play_mode_repeat_one),
    )
}

/** The play-mode button: the icon of the player's mode; a click runs [onClick]. */
object PlayModeSwitch {
    fun switchButton(variant: Int, tint: Long, onClick: () -> Any?, composer: Composer) {
        // getValue throws NoSuchElementException when the state's mode is not 1, 2 or 3; the tint
        // is taken as packed Color bits.
        val button: @Composable () -> Unit = {
            val state by PlaybackStateHolder.playbackState.collectAsStateWithLifecycle()
            val (icon, name) = PlayModeResources.icons.getValue(state.playMode)
            IconButton({ onClick.invoke() }) { Icon(painterResource(icon), stringResource(name), tint = Color(tint.toULong())) }
        }
        // Invokes the lambda as a function of (Composer, Int), passing the caller's composer and 0
        // for the change flags.
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
