/*
 * Tracks, in a shared boolean, whether the user is scrolling nested content. onPreScroll raises
 * the flag on user drags and onPostFling lowers it once the gesture settles.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Marks the lyrics as scrolling while the user scrolls them and resets the mark once a fling ends. It
 * never consumes any scroll itself.
 */
class PanelNestedScrollConnection(private val scrolling: MutableState<Boolean>) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Any nonzero vertical delta from the user's touch sets the state to true.
        if (source == NestedScrollSource.UserInput && available.y != 0f) {
            scrolling.value = true
        }
        // Returning zero leaves all of the delta for the child and the parent.
        return Offset.Zero
    }

    // The state is reset after every fling, including one with zero velocity.
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Lowered here rather than in onPostScroll, so the flag stays true through the whole
        // fling.
        scrolling.value = false
        return Velocity.Zero
    }
}
