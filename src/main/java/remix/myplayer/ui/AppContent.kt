/*
 * Composes the app root. It reads the settings flow with lifecycle awareness, so a change of font
 * scale recomposes the root with a new Density, which both the scaffold and the dialog host
 * inherit along with the single navigation controller.
 */
package remix.myplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import remix.myplayer.ui.dialog.DialogHost
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.viewmodel.settingsViewModel

/** The app's content: the scaffold under one navigation controller, and the dialog host, in the font scale that the settings give. */
@Composable
fun AppContent() {
    val fontScale = settingsViewModel().settings.collectAsStateWithLifecycle().value.general.fontScale
    val density = LocalDensity.current
    // The system font scale is multiplied by the setting's scale while display density stays the
    // same. A system scale of 1.15 and a setting of 1.2 give 1.38.
    CompositionLocalProvider(LocalNavController provides rememberNavController(), LocalDensity provides Density(density.density, density.fontScale * fontScale)) {
        AppScaffold()
        DialogHost()
    }
}
