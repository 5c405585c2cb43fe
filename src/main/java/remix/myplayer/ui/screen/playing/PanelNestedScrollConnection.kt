package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Marks the panel as expanded while a scroll is under way and resets it once a fling ends. It
 * never consumes any scroll itself.
 */
class PanelNestedScrollConnection(private val expandedState: MutableState<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Any nonzero vertical delta from the user's touch sets the state to true.
        if (source == NestedScrollSource.UserInput && available.y != 0f) {
            expandedState.value = true
        }
        // Returning zero leaves all of the delta for the child and the parent.
        return Offset.Zero
    }

    // The state is reset after every fling, including one with zero velocity.
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        expandedState.value = false
        return Velocity.Zero
    }
}
