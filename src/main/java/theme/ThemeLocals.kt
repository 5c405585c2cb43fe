package theme

import ui.theme.ThemeColors

// Other names of ui.theme.ThemeColors.
val LocalThemeColors = ThemeColors

val LocalTheme = ThemeColors

val LocalAppTheme = ThemeColors

fun iconTint(colors: ThemeColors) = colors.iconColor
