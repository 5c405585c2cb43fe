// Stand-in for material3's Icon under an obfuscated name, taking the composer: the painter, the
// description, then the modifier and the tint, which stay at their defaults here.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object g1_2 {
    @JvmStatic
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // modifier and tint are ignored; Icon uses its default tint.
        val icon: @Composable () -> Unit = { Icon(painter, description) }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
