// Stand-in for Compose foundation-layout's SizeKt under an obfuscated name: c the fill-max-size modifier,
// c() fillMaxWidth, m() size, d() height.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object l0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    @JvmStatic fun m(modifier: Modifier, size: Dp) = modifier.size(size)

    @JvmStatic fun d(modifier: Modifier, height: Dp) = modifier.height(height)
}
