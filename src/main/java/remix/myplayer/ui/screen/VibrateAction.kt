/*
 * Callable that makes the device vibrate once for 50 ms when invoked. All three variant branches
 * run the same code: when a context is present, it fetches the vibrator system service and calls
 * vibrate(50L). If context is null, nothing happens.
 */
package remix.myplayer.ui.screen

import android.content.Context
import android.os.Vibrator

class VibrateAction(
    val context: Context?,
    val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // Any exception, including one from the cast when the service lookup returns null,
                // is caught and ignored, so a call never throws.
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
