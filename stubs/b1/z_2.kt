// Stand-in for media3's Util under an obfuscated name: a is the device's debug info, g() constrains a
// value, H() moves list items.
package b1

import androidx.media3.common.util.Util

object z_2 {
    @JvmField val a: String = Util.DEVICE_DEBUG_INFO

    @JvmStatic fun g(value: Float, min: Float, max: Float) = Util.constrainValue(value, min, max)

    @JvmStatic fun <T : Any> H(items: MutableList<T>, fromIndex: Int, toIndex: Int, newFromIndex: Int) =
        Util.moveItems(items, fromIndex, toIndex, newFromIndex)
}
