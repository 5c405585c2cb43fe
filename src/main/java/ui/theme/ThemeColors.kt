package ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import remix.myplayer.R

/**
 * The current [AppTheme] with its colours as Compose colours. ThemeColors.current is the one
 * theme read of Kotlin code; LocalAppTheme and theme.LocalThemeColors
 * are other names of it.
 */
class ThemeColors(val theme: AppTheme, composer: Composer) {
    val isLightTheme = theme.isLightTheme
    val isPrimaryLight = theme.isPrimaryLight
    val primary = Color(theme.primary.toULong())
    val screenBackground = Color(theme.getPrimaryColor(composer).toULong())
    val dividerColor = Color(theme.getDividerColor(composer).toULong())
    val selected = Color(theme.getSelectedColor(composer).toULong())
    val rippleColor = Color(theme.getHighlightColor(composer).toULong())
    val textColor = Color(theme.getTextColor(composer).toULong())
    val secondary = Color(theme.getSecondaryColor(composer).toULong())
    val iconColor = Color(theme.getIconColor(composer).toULong())

    val themeColor get() = primary
    val backgroundColor get() = screenBackground
    val selectedItemColor get() = selected

    fun accentColor() = Color(theme.accentColor.toULong())

    // The lyrics' colours: the playing line in the accent colour, the others in the text colour.
    val primaryVector get() = accentColor()
    val textWhiteVector get() = textColor

    /** The cover shown for a song without one. */
    fun defaultCoverRes() = if (isLightTheme) R.drawable.theme_cover_light else R.drawable.theme_cover_dark

    // Menus are drawn on the screen's background.
    fun popupBackground() = screenBackground

    @JvmName("currentTextColor")
    fun getTextColor() = textColor

    companion object {
        val current: ThemeColors
            @Composable get() = ThemeColors(themeState.current, currentComposer)
    }
}

val LocalAppTheme = ThemeColors
