/*
 * Holds the app's theme as two packed colours, a theme name and a coloured-navigation-bar flag,
 * and maps the name to drawables and colour resources read through themeColor with the caller's
 * Composer. ThemeStateHolder builds it from stored preferences and replaces it through copy, while
 * ThemeColors turns the getters into Compose colours.
 */
package ui.theme

import androidx.compose.runtime.Composer
import android.graphics.Color
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.v_2
import common.themeColor
import remix.myplayer.R
import remix.myplayer.util.ColorUtil

data class AppTheme(
    val primary: Long,
    val secondary: Long,
    val theme: String,
    val coloredNaviBar: Boolean
) {
    /**
     * Only the exact, case-sensitive name "light" is light, so "Light" counts as dark.
     */
    val isLightTheme: Boolean get() = theme == "light"

    val logoRes: Int
        get() = if (isLightTheme) R.drawable.theme_cover_light else R.drawable.theme_cover_dark

    fun getPrimaryColor(composer: Composer): Long {
        return themeColor(composer, if (isLightTheme) R.color.theme_light_primary else R.color.theme_dark_primary)
    }

    fun getSecondaryColor(composer: Composer): Long {
        // The if-based getters treat any name but "light" as dark, but this one and getTextColor
        // throw IllegalArgumentException for names other than dark, black and light.
        return themeColor(composer, when (theme) {
            "dark" -> R.color.theme_dark_secondary
            "black" -> R.color.theme_black_secondary
            "light" -> R.color.theme_light_secondary
            else -> throw IllegalArgumentException("unknown theme: $theme")
        })
    }

    fun getTextColor(composer: Composer): Long {
        return themeColor(composer, when (theme) {
            "dark" -> R.color.theme_dark_text
            "black" -> R.color.theme_black_text
            "light" -> R.color.theme_light_text
            else -> throw IllegalArgumentException("unknown theme: $theme")
        })
    }

    fun getIconColor(composer: Composer): Long {
        return themeColor(composer, if (isLightTheme) R.color.theme_light_icon else R.color.theme_dark_icon)
    }

    fun getDividerColor(composer: Composer): Long {
        return themeColor(composer, if (isLightTheme) R.color.theme_light_divider else R.color.theme_dark_divider)
    }

    fun getSelectedColor(composer: Composer): Long {
        return themeColor(composer, if (isLightTheme) R.color.theme_light_selected else R.color.theme_dark_selected)
    }

    fun getHighlightColor(composer: Composer): Long {
        return themeColor(composer, if (isLightTheme) R.color.theme_light_highlight else R.color.theme_dark_highlight)
    }

    /**
     * True when the brightness ColorUtil gives for C.E(primary) is 254 or more.
     */
    val isPrimaryWhite: Boolean get() = ColorUtil.getBrightness(C.E(primary)) >= 254

    val isPrimaryLight: Boolean get() {
        val color = C.E(primary)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // Weighted luma with weights 0.299 R, 0.587 G and 0.114 B, scaled to 0..1; the test below
        // means light when luminance exceeds 0.6. For example, yellow (255,255,0) gives 0.886 and
        // is light, and pure blue gives 0.114 and is not.
        val luminance = (0.114 * b + (0.587 * g + 0.299 * r)) / 255.0
        return 1.0 - luminance < 0.4
    }

    // The packed colors are printed in their color form, not as raw numbers.
    override fun toString(): String {
        return "AppTheme(primary=" + v_2.i(primary) + ", secondary=" + v_2.i(secondary) + ", theme=" + theme +
            ", coloredNaviBar=" + coloredNaviBar + ")"
    }
}
