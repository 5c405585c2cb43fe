package theme

import ui.theme.ThemeColors
import ui.theme.themeState

// Other names of ui.theme.ThemeColors (Kotlin reads) and ui.theme.themeState (the AppTheme local).
val LocalThemeColors = ThemeColors
val LocalTheme = ThemeColors
val LocalAppTheme = ThemeColors

fun iconTint(colors: ThemeColors) = colors.iconColor

object ThemeLocals {
    @JvmField val localTheme = themeState
    @JvmField val LocalTheme = themeState
}
