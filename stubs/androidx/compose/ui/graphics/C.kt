// Stand-in for Compose UI graphics' Color functions (ColorKt) under an obfuscated name; a colour is
// passed as its packed Long value.
package androidx.compose.ui.graphics

object C {
    @JvmStatic fun c(color: Int): Long = Color(color).value.toLong()
    @JvmStatic fun e(color: Long): Long = Color(color).value.toLong()
    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
