/*
 * Handles one pointer gesture on a scrollbar strip at the right edge and turns vertical drags into
 * a 0–1 progress for onDrag. Events are read in the Initial pass, so this code sees them before
 * other handlers do. After a press inside the strip, movement is ignored until it passes touch
 * slop and is more vertical than horizontal. From then on isDraggingState is true and each move is
 * consumed. When the finger lifts or the gesture is cancelled, isDraggingState is cleared.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

suspend fun AwaitPointerEventScope.dragScrollbar(
    density: Density,
    onDrag: (Float) -> Unit,
    scrollbarHeight: Dp,
    scrollbarWidth: Dp,
    isDraggingState: MutableState<Boolean>,
) {
    val thumbHeightPx = with(density) { scrollbarHeight.toPx() }
    val touchSlopPx = viewConfiguration.touchSlop

    // 用于记录原始点击时的 Position
    val downChange = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val firstX = downChange.position.x

    // The strip covers the scrollbar width plus 16 dp from the right edge. A press further left
    // returns without consuming anything.
    val scrollbarStartX = size.width - with(density) { scrollbarWidth.toPx() + 16.dp.toPx() }

    // 如果触摸点不在右侧的滑槽范围内，则忽略
    if (firstX < scrollbarStartX) return

    var isDragging = false
    var currentTrackY = 0f

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.firstOrNull { it.id == downChange.id }

        if (change == null || !change.pressed) {
            // 手指已抬起或彻底取消
            isDraggingState.value = false
            break
        }

        val dx = change.position.x - downChange.position.x
        val dy = change.position.y - downChange.position.y

        // 防误触：Y轴位移未达到 TouchSlop，或 Y轴位移不大于 X轴位移时，暂不开始拖动
        if (!isDragging && (abs(dy) < touchSlopPx || abs(dy) <= abs(dx))) {
            // Events skipped here are not consumed, so other handlers still get small or sideways
            // moves.
            continue
        }
        if (!isDragging) {
            isDragging = true
            isDraggingState.value = true // 开启拖动
        }

        // 计算可滑动的实际 Track 高度
        val trackHeight = size.height - thumbHeightPx
        if (trackHeight > 0f) {
            // y - 滑块自身高度 一半 = 滑块顶部
            val targetTopY = change.position.y - thumbHeightPx / 2f

            // 把滑块顶部的 位置限制在一个 0 ~ trackHeight 的有效范围内。
            currentTrackY = targetTopY.coerceIn(0f, trackHeight)
            val progress = currentTrackY / trackHeight
            onDrag(progress)
        }

        change.consume()
    }
}
