/*
 * Hosts the Compose UI in an activity that also acts as the dependency component manager. Its
 * component is built lazily from the application's component the first time it is requested. On
 * create, the activity applies the saved orientation lock, starts the music service, and then sets
 * the themed content. The delete launcher is registered as a property initializer, so it exists
 * before the activity starts, as the activity result API requires.
 */
package remix.myplayer.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.di.ActivityComponent
import app.di.ServiceComponent
import app.ui.lambda.ComposableLambda
import dagger.hilt.internal.GeneratedComponentManager
import media.extractor.ExtractorFactory
import remix.myplayer.App
import remix.myplayer.service.MusicService
import remix.myplayer.ui.nav.AppNavContentLambda
import ui.theme.ThemeContentLambda

class ComposeActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Built once, on first access. The activity component and the service component both receive
     * the application's component.
     */
    private val component by lazy { (application as App).component.let { ActivityComponent(it, ServiceComponent(it)) } }

    override fun generatedComponent() = component

    // Android's confirmation of a delete request; ExtractorFactory shows its result.
    val deleteSongLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // A new ExtractorFactory is created for each result it is given.
        ExtractorFactory(0).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read from the Setting preferences and is false when absent.
        // SCREEN_ORIENTATION_LOCKED keeps whatever rotation the screen has at that moment.
        if (getSharedPreferences("Setting", MODE_PRIVATE).getBoolean("lock_orientation", false)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // The music service prepares the saved queue and then plays what the app asks for.
        startService(Intent(this, MusicService::class.java))
        setContent {
            // Remembered, so the same snack bar host survives recomposition.
            val snackBarHostState = remember { SnackbarHostState() }
            // The settings' theme around the app's content under its snack bar host.
            ThemeContentLambda(ComposableLambda(AppNavContentLambda(0, snackBarHostState)), 3).invoke(currentComposer, 0)
        }
    }
}
