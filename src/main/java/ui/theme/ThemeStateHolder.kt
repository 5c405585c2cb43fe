package ui.theme

import androidx.compose.ui.graphics.C
import remix.myplayer.data.prefs.DisplayPreferences

class ThemeStateHolder(
    val storage: DisplayPreferences,
) {
    /**
     * The initial theme is read from storage once, when the holder is constructed.
     */
    val themeState = androidx.compose.runtime.c_2.w(
        AppTheme(
            primary = C.c(storage.primaryColor),
            secondary = C.c(storage.secondaryColor),
            theme = storage.resolveTheme(storage.getThemeSetting(), storage.getDarkThemeSetting()),
            coloredNaviBar = storage.coloredNavigationBar
        )
    )

    /**
     * These start at fixed values and are not read from storage here.
     */
    var themeName: String = "follow_system"
    var followSystem: Boolean = false


    val theme: AppTheme
        get() = themeState.value
}
