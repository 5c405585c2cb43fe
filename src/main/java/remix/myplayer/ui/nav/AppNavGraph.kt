package remix.myplayer.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import remix.myplayer.ui.screen.HomeScreen

val LocalNavController = staticCompositionLocalOf<NavHostController> {
    throw IllegalStateException("No LocalNavController provided")
}

/** The navigation graph; the home screen is its start destination. */
@Composable
fun AppNavGraph() {
    NavHost(LocalNavController.current, startDestination = "home") {
        composable("home") { HomeScreen() }
    }
}
