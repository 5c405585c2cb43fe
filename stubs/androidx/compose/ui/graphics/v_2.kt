// Stand-in for Compose UI graphics' Color companion and Color.toString under an obfuscated name;
// a colour is passed as its packed Long value.
package androidx.compose.ui.graphics

object v_2 {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val e = Color.White.value.toLong()
    @JvmStatic fun i(color: Long) = Color(color.toULong()).toString()
}
