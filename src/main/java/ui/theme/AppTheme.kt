package ui.theme

import android.graphics.Color
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.C
import androidx.compose.ui.graphics.v_2
import common.themeColor
import remix.myplayer.util.ColorUtil

data class AppTheme(
    val primary: Long,
    val secondary: Long,
    val theme: String,
    val coloredNaviBar: Boolean
) {
    /**
     * Any theme other than "light" counts as dark for the two-way choices below.
     */
    val isLightTheme: Boolean get() = theme == "light"

    val logoRes: Int
        get() = if (isLightTheme) 2131165303 else 2131165304

    fun getPrimaryColor(composer: m_2): Long {
        return themeColor(composer, if (isLightTheme) 2131034280 else 2131034202)
    }

    fun getSecondaryColor(composer: m_2): Long {
        // Unlike the two-way getters, this throws for any theme other than dark, black or light.
        return themeColor(composer, when (theme) {
            "dark" -> 2131034208
            "black" -> 2131034187
            "light" -> 2131034286
            else -> throw IllegalArgumentException("unknown theme: $theme")
        })
    }

    fun getTextColor(composer: m_2): Long {
        return themeColor(composer, when (theme) {
            "dark" -> 2131034203
            "black" -> 2131034186
            "light" -> 2131034281
            else -> throw IllegalArgumentException("unknown theme: $theme")
        })
    }

    fun getIconColor(composer: m_2): Long {
        return themeColor(composer, if (isLightTheme) 2131034291 else 2131034213)
    }

    fun getDividerColor(composer: m_2): Long {
        return themeColor(composer, if (isLightTheme) 2131034293 else 2131034215)
    }

    fun getSelectedColor(composer: m_2): Long {
        return themeColor(composer, if (isLightTheme) 2131034294 else 2131034216)
    }

    fun getHighlightColor(composer: m_2): Long {
        return themeColor(composer, if (isLightTheme) 2131034295 else 2131034217)
    }

    /**
     * Brightness of 254 or more counts as white.
     */
    val isPrimaryWhite: Boolean get() = ColorUtil.getBrightness(C.E(primary)) >= 254

    val isPrimaryLight: Boolean get() {
        val color = C.E(primary)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        // The weights sum to 1, so luminance runs from 0 to 1; pure red (255, 0, 0) gives 0.299.
        val luminance = (0.114 * b + (0.587 * g + 0.299 * r)) / 255.0
        // Light means luminance above 0.6; for pure red, 1 - 0.299 = 0.701, so it is not light.
        return 1.0 - luminance < 0.4
    }

    // The packed colors are printed in their color form, not as raw numbers.
    override fun toString(): String {
        return "AppTheme(primary=" + v_2.i(primary) + ", secondary=" + v_2.i(secondary) + ", theme=" + theme +
            ", coloredNaviBar=" + coloredNaviBar + ")"
    }
}
