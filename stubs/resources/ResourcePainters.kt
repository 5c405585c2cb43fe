// Stand-in for Compose UI's painterResource under another name, taking the decompiled composer.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.painter.Painter

object ResourcePainters {
    @JvmStatic
    fun painter(id: Int, composer: m_2, changed: Int): Painter = t5.m_2.E(id, (composer as r_2).composer, changed)
}

/** The same painterResource under the name that the toolbar's icons call. */
object ComposeResources {
    @JvmStatic
    fun painterResource(id: Int, composer: m_2, changed: Int): Painter = ResourcePainters.painter(id, composer, changed)
}
