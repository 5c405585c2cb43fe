/*
 * The application class. At startup it stores itself as the global context, then applies the
 * language saved in settings, or 0 when none is saved.
 */
package remix.myplayer

import android.app.Application
import android.content.Context
import remix.myplayer.helper.LanguageHelper
import app.di.AppComponent
import modules.AppModule

class App : Application() {
    /** The application's dependency graph. */
    val component by lazy { AppComponent(AppModule(this)) }

    override fun onCreate() {
        super.onCreate()
        // This must run before anything reads App.context, such as ApiConstants.baseUrl, because
        // reading the lateinit property earlier throws.
        context = this
        LanguageHelper.currentLanguage = getSharedPreferences("Setting", MODE_PRIVATE).getInt("language", 0)
        LanguageHelper.applyLanguage(this)
    }

    companion object {
        lateinit var context: Context
    }
}
