/*
 * Sets the locale of a context's resources from currentLanguage. 1 forces English, and any other
 * value takes the system's first locale.
 */
package remix.myplayer.helper

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** The app's language: [currentLanguage] 0 follows the system, 1 is English. */
object LanguageHelper {
    var currentLanguage = 0

    /** Gives [context]'s resources the language chosen. */
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context) {
        val resources = context.resources
        // The configuration is copied, so the change is made on a new object before
        // updateConfiguration applies it.
        val config = Configuration(resources.configuration)
        // Resources.getSystem() gives the device's locale, which the app's own overrides do not
        // change.
        config.setLocale(if (currentLanguage == 1) Locale.ENGLISH else Resources.getSystem().configuration.locales[0])
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
