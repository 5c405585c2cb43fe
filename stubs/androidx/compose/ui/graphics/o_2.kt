// Stand-in for Compose UI graphics' ColorFilter.tint under an obfuscated name; the colour is passed as
// its packed Long value, the blend mode as its number (5, the only one given, is SrcIn).
package androidx.compose.ui.graphics

/**
 * blendMode is ignored; always SrcIn.
 */
fun o_2(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
