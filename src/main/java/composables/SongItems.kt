/*
 * Lets code that holds a Composer get a drawable's painter by invoking a composable lambda with
 * that composer.
 */
package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

// The song items' helpers that decompiled composables call with the composer.
object SongItems {
    /** The painter of the drawable [id]. */
    @JvmStatic
    fun drawablePainter(id: Int, composer: Composer, changed: Int): Painter {
        // The lambda is called with the given composer and a changed mask of 0, and the method's
        // own changed argument is not passed on.
        val painter: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (painter as (Composer, Int) -> Painter)(composer, 0)
    }
}
