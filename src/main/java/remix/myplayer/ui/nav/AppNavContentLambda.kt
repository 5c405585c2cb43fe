/*
 * Renders app navigation content as a plain (Composer, Int) function whose body is picked by an
 * integer kind and a captured value. Unchanged input on a skipping composer ends the call early.
 * Otherwise kind 0 lays out the app content with a bottom snackbar host fed by
 * SnackBarEvents.flow, and other kinds forward to a captured ComposableLambda with changed flags
 * of 0.
 */
package remix.myplayer.ui.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import remix.myplayer.ui.AppContent

// Content lambdas of the app navigation, selected by [kind].
class AppNavContentLambda(private val kind: Int, private val captured: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits of changed equal to 2 on a skipping composer mean nothing changed, so the group
        // is skipped rather than recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 0 needs captured to be a SnackbarHostState and any other kind a ComposableLambda,
        // so a mismatch throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val snackBarHostState = captured as SnackbarHostState
                // A new lambda is built on every invoke and run at once with this call's composer
                // and changed flags.
                val content: @Composable () -> Unit = {
                    Box(modifier = Modifier.fillMaxSize()) {
                        AppContent()
                        // Placed after AppContent so it draws on top, and the bottom safe-drawing
                        // inset padding keeps snackbars clear of the bottom system bars and
                        // keyboard.
                        SnackbarHost(
                            hostState = snackBarHostState,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom).asPaddingValues()),
                        )
                        // Keyed on Unit, so collection starts once when this Box enters
                        // composition, ends when it leaves, and does not restart on recomposition.
                        LaunchedEffect(Unit) {
                            SnackBarEvents.flow.collect(SnackBarCollector(snackBarHostState))
                        }
                    }
                }
                // At runtime a composable lambda is a (Composer, Int) -> Unit.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(composer, changed)
            }
            else -> {
                (captured as ComposableLambda).invoke(composer, 0)
            }
        }
    }
}
