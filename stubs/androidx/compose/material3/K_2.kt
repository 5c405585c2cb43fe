// Stand-in for material3's Switch under an obfuscated name, taking the composer: checked, the change
// callback, the modifier, enabled (true when the defaults mask's bit 3 is set), then the thumb content and
// colours, which stay at their defaults here.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * thumbContent and colors are ignored, so Switch always uses its default thumb and colours.
 */
object K_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: ((Any?) -> Any?)?, modifier: Modifier, enabled: Boolean, thumbContent: Any?, colors: Any?,
          composer: Composer, changed: Int, default: Int) {
        val switch: @Composable () -> Unit = {
            Switch(checked, onCheckedChange?.let { change -> { on: Boolean -> change(on); Unit } }, modifier, enabled = default and 8 != 0 || enabled)
        }
        @Suppress("UNCHECKED_CAST")
        (switch as (Composer, Int) -> Unit)(composer, 0)
    }
}
