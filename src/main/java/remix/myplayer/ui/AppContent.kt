package remix.myplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import remix.myplayer.ui.dialog.DialogHost
import remix.myplayer.ui.nav.LocalNavController

/** The app's content: the scaffold under one navigation controller, and the dialog host. */
@Composable
fun AppContent() {
    CompositionLocalProvider(LocalNavController provides rememberNavController()) {
        AppScaffold()
        DialogHost()
    }
}
