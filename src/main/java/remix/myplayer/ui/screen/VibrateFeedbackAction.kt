/*
 * Offset-taking callable, so it fits gesture callbacks. On each call it vibrates the device once
 * for 50 ms. The offset is ignored, and every variant branch runs identical code.
 */
package remix.myplayer.ui.screen

import android.content.Context
import android.os.Vibrator
import androidx.compose.ui.geometry.Offset

class VibrateFeedbackAction(
    val context: Context?,
    val variant: Int,
) : (Offset) -> Unit {
    /**
     * When context is null this does nothing. Any exception thrown while getting the vibrator or
     * vibrating is caught and dropped, so the gesture handler calling this never sees a failure.
     */
    override fun invoke(offset: Offset) {
        when (variant) {
            0 -> {
                context?.let { ctx ->
                    try {
                        (ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
                    } catch (e: Exception) {
                    }
                }
            }

            1 -> {
                context?.let { ctx ->
                    try {
                        (ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                context?.let { ctx ->
                    try {
                        (ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50L)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
