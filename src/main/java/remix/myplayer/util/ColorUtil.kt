package remix.myplayer.util

import android.graphics.Color

object ColorUtil {
    /** Perceived brightness of an ARGB colour, 0 (black) to 255 (white). */
    @JvmStatic
    fun getBrightness(color: Int): Int =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
}
