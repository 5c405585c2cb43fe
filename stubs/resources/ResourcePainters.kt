// Stand-in for Compose UI's painterResource under another name, taking the composer.
package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object ResourcePainters {
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val read: @Composable () -> Painter = { painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> Painter)(composer, 0)
    }
}
