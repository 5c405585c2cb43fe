/*
 * A process-wide stream of snack bar messages, and the collector that shows them one at a time in
 * a SnackbarHostState.
 */
package remix.myplayer.ui.nav

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Messages to show in the app's snack bar. */
object SnackBarEvents {
    /**
     * There is no replay, so only messages emitted while a collector is subscribed are shown; up
     * to eight wait while one is on screen.
     */
    val flow = MutableSharedFlow<String>(extraBufferCapacity = 8)
}

class SnackBarCollector(private val hostState: SnackbarHostState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // showSnackbar suspends until the bar is dismissed, so the next buffered message waits for
        // it.
        hostState.showSnackbar(value)
    }
}
