/*
 * Setting smoothPosition as well shows the new position at once. Using the frame clock keeps the
 * timestamp on the same base that runSmoothPositionLoop subtracts from.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos

/**
 * 在下一帧把插值起点重置为 position，并记录该帧的时间戳。
 */
internal suspend fun syncSmoothPosition(
    position: Long,
    basePosition: MutableLongState,
    baseTimeNs: MutableLongState,
    smoothPosition: MutableLongState
) {
    val now = withFrameNanos { it }
    basePosition.longValue = position
    baseTimeNs.longValue = now
    smoothPosition.longValue = position
}
