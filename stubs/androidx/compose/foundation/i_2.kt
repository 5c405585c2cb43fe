// Stand-in for Compose foundation's Image under an obfuscated name, taking the composer: the painter, description, modifier, alignment, scale, alpha and colour filter,
// then the flags; a bit of default (from the third parameter on) leaves that parameter at Image's default.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmStatic
    fun c(painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
          alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val image: @Composable () -> Unit = {
            Image(
                painter, description,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) alignment!! else Alignment.Center,
                if (given(4)) contentScale!! else ContentScale.Fit,
                if (given(5)) alpha else 1f,
                if (given(6)) colorFilter else null,
            )
        }
        // changed is not passed on: Image is called with 0, so every argument counts as uncertain
        // and it recomposes fully.
        @Suppress("UNCHECKED_CAST")
        (image as (Composer, Int) -> Unit)(composer, 0)
    }
}
