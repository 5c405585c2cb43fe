/*
 * Draws one of three playback control icons in a row, from a Compose function object whose icon
 * choice, tint and modifier are fixed when it is built. Each call casts its untyped arguments to
 * the row scope, composer and change bits, then either draws the chosen drawable with a colour
 * value derived from tint or skips the group.
 */
package remix.myplayer.ui.screen.playing

import remix.myplayer.R
import resources.ResourcePainters

/**
 * buttonKind 0 picks the playing_btn_next drawable and 1 the playing_btn_playqueue drawable; any
 * other value, such as 2 or -1, falls to the else branch and draws playing_btn_prev, so no value
 * is rejected.
 */
class ControlIconLambda(
    val buttonKind: Int,
    val tint: Long,
    val modifier: androidx.compose.ui.Modifier,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // The cast only checks the type and throws ClassCastException for any other scope; the
        // scope is not used afterwards.
        scope as androidx.compose.foundation.layout.RowScope
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        // The changed bits under 0x11 decide skipping. changed = 0x10 masks to 16 and leaves the
        // choice to the composer's skipping. 0x11 masks to 17, so the icon is always drawn.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            when (buttonKind) {
                0 -> {
                    val painter = ResourcePainters.painter(R.drawable.playing_btn_next, composer, 6)
                    val colorFilter = androidx.compose.ui.graphics.o_2(tint, 5)
                    androidx.compose.foundation.i_2.c(
                        painter,
                        "PlayingNext",
                        modifier,
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        48,
                        56,
                    )
                }

                1 -> {
                    val painter = ResourcePainters.painter(R.drawable.playing_btn_playqueue, composer, 6)
                    // Only this branch passes tint through v_2.b with 0.5f before using it; the
                    // next and previous icons use tint unchanged.
                    val fadedTint = androidx.compose.ui.graphics.v_2.b(tint, 0.5f, 0.0f, 0.0f, 0.0f, 14)
                    val colorFilter = androidx.compose.ui.graphics.o_2(fadedTint, 5)
                    androidx.compose.foundation.i_2.c(
                        painter,
                        "PlayingPlayQueue",
                        modifier,
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        48,
                        56,
                    )
                }

                else -> {
                    val painter = ResourcePainters.painter(R.drawable.playing_btn_prev, composer, 6)
                    val colorFilter = androidx.compose.ui.graphics.o_2(tint, 5)
                    androidx.compose.foundation.i_2.c(
                        painter,
                        "PlayingPrev",
                        modifier,
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        48,
                        56,
                    )
                }
            }
        } else {
            // Skipping still has to move the composer past this group, so that later groups stay
            // aligned with the previous composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
