package theme

import ui.theme.ThemeColors

// Other names of ui.theme.ThemeColors.
val LocalThemeColors = ThemeColors

val LocalTheme = ThemeColors
