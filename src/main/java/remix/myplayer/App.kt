package remix.myplayer

import android.app.Application
import app.di.AppComponent
import modules.AppModule

class App : Application() {
    /** The application's dependency graph. */
    val component by lazy { AppComponent(AppModule(this)) }
}
