package theme

import ui.theme.ThemeColors

// Other names of ui.theme.ThemeColors.
val LocalThemeColors = ThemeColors

fun iconTint(colors: ThemeColors) = colors.iconColor
