// Stand-in for Compose UI's ContentScale companion under an obfuscated name: e is Crop.
package androidx.compose.ui.layout

object j_2 {
    @JvmField val e: ContentScale = ContentScale.Crop
}
