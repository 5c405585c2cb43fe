/*
 * Shows the scrollbar at once while scrolling or dragging. Otherwise it hides the scrollbar after
 * a 500 ms delay, and cancelling during that delay leaves it visible.
 */
package remix.myplayer.util.ext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun updateScrollbarVisibility(
    isScrollInProgress: Boolean,
    isDraggingState: MutableState<Boolean>,
    isVisibleState: MutableState<Boolean>,
) {
    if (isScrollInProgress || isDraggingState.value) {
        isVisibleState.value = true
    } else {
        delay(500)
        isVisibleState.value = false
    }
}
