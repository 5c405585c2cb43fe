/*
 * Reads and writes display settings from the shared "Setting" file and turns a theme mode into a
 * theme name. resolveTheme consults the system's night mode only when the mode is neither
 * always_on nor always_off, so an unknown mode follows the system. Example: follow_system with
 * dark theme black gives black while the system is in night mode, and light otherwise.
 */
package remix.myplayer.data.prefs

import android.content.Context
import android.content.res.Configuration

/** Display settings (theme colours, theme mode, coloured navigation bar) kept in SharedPreferences. */
@Suppress("UNUSED_PARAMETER")
class DisplayPreferences(private val context: Context, appPreferences: AppPreferences) {
    private val prefs = context.getSharedPreferences("Setting", Context.MODE_PRIVATE)

    /**
     * Primary and secondary colours fall back to the same default when unset.
     */
    val primaryColor: Int get() = prefs.getInt("primary_color", DEFAULT_COLOR)
    fun setPrimaryColor(color: Int) = prefs.edit().putInt("primary_color", color).apply()

    val secondaryColor: Int get() = prefs.getInt("secondary_color", DEFAULT_COLOR)
    val coloredNavigationBar: Boolean get() = prefs.getBoolean("colored_navigation_bar", false)

    /** always_off, always_on or follow_system. */
    fun getThemeSetting(): String = prefs.getString("theme_mode", "follow_system")!!

    fun setThemeSetting(mode: String) = prefs.edit().putString("theme_mode", mode).apply()

    /** The theme used when dark: dark or black. */
    fun getDarkThemeSetting(): String = prefs.getString("dark_theme", "dark")!!

    /** The theme name (light, dark or black) that [mode] gives. */
    fun resolveTheme(mode: String, darkTheme: String): String = when (mode) {
        "always_on" -> darkTheme
        "always_off" -> "light"
        else -> if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES) darkTheme else "light"
    }

    private companion object {
        /**
         * The literal is a Long because it lies beyond Int's range; toInt keeps its low 32 bits as
         * the colour Int.
         */
        const val DEFAULT_COLOR = 0xFF698CF6.toInt()
    }
}
