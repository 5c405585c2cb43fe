package theme

import ui.theme.ThemeColors

// Another name of ui.theme.ThemeColors.
val LocalThemeColors = ThemeColors
