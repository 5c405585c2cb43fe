/*
 * A no-argument callback that applies the theme's light flag to a window's system bars and returns
 * Unit. Kind 0 uses the window of the Activity behind the view's context. Any other kind acts only
 * when the view is an o_2 with a non-null window from a(). In both cases an object chosen by SDK
 * level is built from the window and an A_2 of the view, then called with isLightTheme.
 */
package ui.theme

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.foundation.text.input.internal.A_2
import androidx.compose.ui.window.o_2
import androidx.core.view.s0_2
import androidx.core.view.t0_2
import androidx.core.view.u0_2
import androidx.core.view.v0_2
import androidx.core.view.w0_2

class SystemBarsUpdater : () -> Any? {
    val theme: AppTheme
    val view: View
    val kind: Int

    constructor(view: View, theme: AppTheme, kind: Int): super() {
        this.view = view
        this.theme = theme
        this.kind = kind
    }

    override fun invoke(): Any? {
        val window: Window?
        val insets: A_2
        // Kind 0 ends with i(isLightTheme) and the other path with h(isLightTheme), so the two
        // kinds reach different calls. Kind 0 needs the view's context to be an Activity, or the
        // cast throws.
        when (kind) {
            0 -> {
                window = (view.context as Activity).window
                insets = A_2(view)
                val sdkInt = Build.VERSION.SDK_INT
                when {
                    // Checks run from the newest level down, so a device takes the first branch
                    // its SDK_INT meets; for example, level 31 gets v0_2 and level 24 gets s0_2.
                    sdkInt >= 35 -> w0_2(window, insets)
                    sdkInt >= 30 -> v0_2(window, insets)
                    sdkInt >= 26 -> u0_2(window, insets)
                    sdkInt >= 23 -> t0_2(window, insets)
                    else -> s0_2(window, insets)
                }.i(theme.isLightTheme)
            }
            else -> {
                // A view that is not an o_2, or whose window is null, leaves the bars untouched
                // and still returns Unit.
                val dialogWindowProvider = view as? o_2
                if (dialogWindowProvider != null) {
                    window = dialogWindowProvider.a()
                    if (window != null) {
                        // Only this path sets the navigation bar colour to transparent, and it
                        // does so before the light flag is applied.
                        window.navigationBarColor = Color.TRANSPARENT
                        insets = A_2(view)
                        val sdkInt = Build.VERSION.SDK_INT
                        when {
                            sdkInt >= 35 -> w0_2(window, insets)
                            sdkInt >= 30 -> v0_2(window, insets)
                            sdkInt >= 26 -> u0_2(window, insets)
                            sdkInt >= 23 -> t0_2(window, insets)
                            else -> s0_2(window, insets)
                        }.h(theme.isLightTheme)
                    }
                }
            }
        }
        return Unit
    }
}
