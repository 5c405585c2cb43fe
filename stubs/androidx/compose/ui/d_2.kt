// Stand-in for Compose UI's Alignment.Companion under an obfuscated name: a is TopStart, e Center.
package androidx.compose.ui

object d_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val e = Alignment.Center
}
