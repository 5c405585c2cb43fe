// Stand-in for Compose UI's Modifier companion under an obfuscated name.
package androidx.compose.ui

object p_2 {
    @JvmField val a: Modifier = Modifier
}
