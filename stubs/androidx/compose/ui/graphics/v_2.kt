// Stand-in for Compose UI graphics' Color companion, Color.copy and Color.toString under an obfuscated
// name; a colour is passed as its packed Long value. b() copies a colour with other components, a bit of
// default keeping that component (from alpha on).
package androidx.compose.ui.graphics

object v_2 {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val e = Color.White.value.toLong()
    @JvmStatic fun i(color: Long) = Color(color.toULong()).toString()

    @JvmStatic
    fun b(color: Long, alpha: Float, red: Float, green: Float, blue: Float, default: Int): Long {
        val c = Color(color.toULong())
        fun pick(bit: Int, value: Float, own: Float) = if (default and (1 shl bit) == 0) value else own
        return c.copy(pick(0, alpha, c.alpha), pick(1, red, c.red), pick(2, green, c.green), pick(3, blue, c.blue)).value.toLong()
    }
}
