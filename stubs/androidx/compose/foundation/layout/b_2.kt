// Stand-in for Compose foundation-layout's padding and aspect-ratio modifiers under an obfuscated name: u
// is padding(start, top, end, bottom) in dp, a bit of default leaving that side at 0; f keeps a cover's
// square shape (aspectRatio 1).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun u(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier {
        fun side(bit: Int, value: Float) = if (default and (1 shl bit) == 0) value.dp else 0.dp
        return modifier.padding(side(0, start), side(1, top), side(2, end), side(3, bottom))
    }

    @JvmStatic fun f(modifier: Modifier) = modifier.aspectRatio(1f)
}
