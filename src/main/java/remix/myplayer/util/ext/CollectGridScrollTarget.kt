/*
 * Turns a 0–1 progress value into a jump in a lazy grid. It estimates the column count and row
 * height from the average size of the visible items, then scrolls without animation. Null
 * progress, an empty grid or zero-sized items leave the grid unchanged.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.math.max
import kotlin.math.roundToInt

suspend fun LazyGridState.collectGridScrollTarget(progress: Float?) {
    if (progress == null) return

    val layout = layoutInfo
    val itemsCount = layout.totalItemsCount
    val visibleItems = layout.visibleItemsInfo
    if (itemsCount <= 0 || visibleItems.isEmpty()) return

    val averageHeight = visibleItems.sumOf { it.size.height }.toFloat() / visibleItems.size
    val averageCrossAxis = visibleItems.sumOf { it.size.width }.toFloat() / visibleItems.size
    if (averageHeight <= 0f || averageCrossAxis <= 0f) return

    val viewportSize = layout.viewportSize
    // Example: a 1080 px viewport with items averaging 270 px wide gives 4 columns, so 23 items
    // make (23+3)/4 = 6 rows.
    val columnCount = max(1, (viewportSize.width / averageCrossAxis).toInt())
    val totalRows = (itemsCount + columnCount - 1) / columnCount

    // Example: progress 0.5 over 6 rows is row 3.0, which gives item 12 with offset 0.
    val targetRowExact = progress * totalRows
    val targetIndex = targetRowExact.toInt() * columnCount
    val targetOffsetPx = ((targetRowExact - targetRowExact.toInt()) * averageHeight).roundToInt()

    scrollToItem(index = targetIndex, scrollOffset = targetOffsetPx)
}
