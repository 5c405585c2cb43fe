// Stand-in for Compose UI's ClipKt under an obfuscated name: c is clipToBounds.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object g {
    @JvmStatic fun c(modifier: Modifier) = modifier.clipToBounds()
}
