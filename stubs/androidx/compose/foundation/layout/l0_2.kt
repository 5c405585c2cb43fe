// Stand-in for Compose foundation-layout's SizeKt under an obfuscated name: c the fill-max-size modifier,
// c() fillMaxWidth.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object l0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}
