package ui.theme

import androidx.compose.ui.graphics.C
import remix.myplayer.data.prefs.DisplayPreferences

class ThemeStateHolder(
    val storage: DisplayPreferences,
) {
    /**
     * The initial theme is read from storage once, when the holder is constructed.
     */
    val themeState = androidx.compose.runtime.mutableStateOf(
        AppTheme(
            primary = C.c(storage.primaryColor),
            secondary = C.c(storage.secondaryColor),
            theme = storage.resolveTheme(storage.getThemeSetting(), storage.getDarkThemeSetting()),
            coloredNaviBar = storage.coloredNavigationBar
        )
    )

    /** The theme mode, as storage keeps it. */
    var themeName: String = storage.getThemeSetting()
    var followSystem: Boolean = false

    /** Keeps [mode] (always_off, always_on or follow_system) and works out the theme from it. */
    fun setMode(mode: String) {
        themeName = mode
        storage.setThemeSetting(mode)
        themeState.value = theme.copy(theme = storage.resolveTheme(mode, storage.getDarkThemeSetting()))
    }

    /** Keeps [color] (ARGB) as the theme colour and makes it the theme's primary colour. */
    fun setThemeColor(color: Int) {
        storage.setPrimaryColor(color)
        themeState.value = theme.copy(primary = C.c(color))
    }


    val theme: AppTheme
        get() = themeState.value
}
