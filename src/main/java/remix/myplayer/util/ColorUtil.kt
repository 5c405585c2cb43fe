/*
 * Colour and size helpers that work from the app context: a perceived brightness from weighted
 * RGB, resource colours, and dp-to-pixel conversion.
 */
package remix.myplayer.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import remix.myplayer.App

/**
 * Pure red gives 255*299/1000 = 76 and white gives 255; the alpha channel is ignored.
 */
object ColorUtil {
    /** Perceived brightness of an ARGB colour, 0 (black) to 255 (white). */
    @JvmStatic
    fun getBrightness(color: Int): Int =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
}

object ColorUtils {
    /** The colour of resource [id]. */
    fun getColor(id: Int) = ContextCompat.getColor(App.context, id)

    fun dip2px(context: Context, dp: Float) = DensityUtil.dpToPx(context, dp)
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, then
 * 28.0, so 28.
 */
object DensityUtil {
    /** [dp] in pixels of [context]'s screen, rounded. */
    fun dpToPx(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
