/*
 * Jumps a lazy list to the item at a 0–1 progress value. The leftover fraction becomes a pixel
 * offset, based on the average size of the visible items.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.roundToInt

suspend fun LazyListState.collectScrollTarget(progress: Float?) {
    if (progress == null) return

    val layout = layoutInfo
    val itemsCount = layout.totalItemsCount
    val visibleItems = layout.visibleItemsInfo

    if (itemsCount <= 0 || visibleItems.isEmpty()) return

    val averageHeight = visibleItems.sumOf { it.size }.toFloat() / visibleItems.size
    if (averageHeight <= 0f) return

    // Example: progress 0.25 over 10 items is 2.5, which gives index 2 plus half an average item
    // height as offset.
    val targetItemExact = progress * itemsCount
    val targetIndex = targetItemExact.toInt()
    val targetOffsetPx = ((targetItemExact - targetIndex) * averageHeight).roundToInt()

    scrollToItem(index = targetIndex, scrollOffset = targetOffsetPx)
}
