package remix.myplayer

import android.app.Application
import android.content.Context
import app.di.AppComponent
import modules.AppModule

class App : Application() {
    /** The application's dependency graph. */
    val component by lazy { AppComponent(AppModule(this)) }

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
