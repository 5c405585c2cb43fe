/*
 * Converts sizeDp to pixels with the current density and hands two cached lambdas to h_2.b from
 * the viewinterop package. One is a factory from x_2, keyed on the pixel size. The other is a
 * ViewUpdateLambda, keyed on binder, pixel size and playback controller, so any change that alters
 * sizePx replaces both.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.C0_2
import androidx.compose.ui.platform.LocalDensity
import lambdas.ViewUpdateLambda
import player.PlayerViewBinder
import remix.myplayer.service.playback.PlaybackController
import unit.ScreenDensity

/**
 * The screen density is read from LocalDensity.
 */
class PlayingProgressLambda(
    val binder: PlayerViewBinder,
    val playbackManager: PlaybackController,
    val sizeDp: Float,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // The cast only checks the scope type; the scope is not used afterwards.
        scope as androidx.compose.foundation.layout.t_2
        val composer = composerArg as androidx.compose.runtime.m_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) != 16 || !(composer as androidx.compose.runtime.r_2).A()) {
            val localDensity: C0_2 = LocalDensity
            val composerImpl = composer as androidx.compose.runtime.r_2
            val currentDensity = composerImpl.k(localDensity)
            val size = sizeDp
            // Throws ClassCastException if the value read for LocalDensity is not a ScreenDensity;
            // sizeDp is passed to toPixels unchanged.
            val sizePx = (currentDensity as ScreenDensity).toPixels(size)
            composerImpl.X(5004770)
            val sizeChanged = composerImpl.d(sizePx)
            var cachedFactory = composerImpl.L()
            val empty = androidx.compose.runtime.l_2.a
            // First run or a changed sizePx builds x_2(sizePx, 1) and passes it to i0; otherwise
            // the factory read with L() is reused, so an unchanged size keeps the same factory.
            if (sizeChanged || cachedFactory === empty) {
                cachedFactory = kotlin.collections.x_2(sizePx, 1)
                composerImpl.i0(cachedFactory)
            }
            val factory = cachedFactory as (Any?) -> Any?
            composerImpl.q(false)
            composerImpl.X(-1746271574)
            // The binder is checked through i, sizePx through d and the controller through f. Any
            // true result builds a new ViewUpdateLambda from the current sizePx, binder and
            // controller.
            var updateInvalid = composerImpl.i(binder) or composerImpl.d(sizePx)
            val controller = playbackManager
            updateInvalid = updateInvalid or composerImpl.f(controller)
            var cachedUpdate = composerImpl.L()
            if (updateInvalid || cachedUpdate === empty) {
                cachedUpdate = ViewUpdateLambda(sizePx, 4, binder, controller)
                composerImpl.i0(cachedUpdate)
            }
            val update = cachedUpdate as (Any?) -> Any?
            composerImpl.q(false)
            androidx.compose.ui.viewinterop.h_2.b(factory, null, update, composerImpl, 0, 2)
        } else {
            (composer as androidx.compose.runtime.r_2).R()
        }
        return Unit
    }
}
