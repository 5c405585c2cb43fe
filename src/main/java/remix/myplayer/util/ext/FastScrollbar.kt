/*
 * Draws a thin accent-coloured thumb at the right edge of a lazy list or grid, and lets a drag
 * move it. Both entry points keep a nullable target fraction: the drag writes it, and a launched
 * effect reads it to move the list. The thumb's vertical offset comes from the first visible
 * item's share of all items. The thumb is drawn only while the visibility flag, updated from
 * scrolling and dragging, is set.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ui.theme.LocalAppTheme
import ui.theme.accentColor

private val thumbHeight = 48.dp
private val thumbWidth = 4.dp

/** Fast scrollbar of a lazy list: shown while it scrolls, dragging the thumb jumps through the list. */
@Composable
fun Modifier.listFastScrollbar(state: LazyListState): Modifier {
    // Null until a drag sets a target; it is remembered, so it survives recomposition.
    val target = remember { mutableStateOf<Float?>(null) }
    LaunchedEffect(state) { tryLaunchBlock({ target.syncScrollTarget(state) }, null) }
    return scrollbar(state.isScrollInProgress, target) {
        // This is the fraction of items above the view: 25 of 100 gives 0.25. An empty list gives
        // 0 instead of 0f/0, which would be NaN.
        state.layoutInfo.totalItemsCount.let { if (it == 0) 0f else state.firstVisibleItemIndex.toFloat() / it }
    }
}

/** Fast scrollbar of a lazy grid, as [listFastScrollbar]. */
@Composable
fun Modifier.gridFastScrollbar(state: LazyGridState): Modifier {
    val target = remember { mutableStateOf<Float?>(null) }
    LaunchedEffect(state) { tryLaunchBlock({ target.syncGridScrollTarget(state) }, null) }
    return scrollbar(state.isScrollInProgress, target) {
        state.layoutInfo.totalItemsCount.let { if (it == 0) 0f else state.firstVisibleItemIndex.toFloat() / it }
    }
}

/** Columns of the library grids: one per 160 dp of screen width, at least two. */
@Composable
fun gridColumnCount(): Int = (LocalContext.current.resources.configuration.screenWidthDp / 160).coerceAtLeast(2)

/**
 * Both scrollbars share this: pointer input turns drags into targets, and drawing places the thumb
 * from progress, which is read at draw time.
 */
@Composable
private fun Modifier.scrollbar(scrolling: Boolean, target: MutableState<Float?>, progress: () -> Float): Modifier {
    val density = LocalDensity.current
    val dragging = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(false) }
    val color = LocalAppTheme.current.accentColor()
    // Restarts whenever scrolling or dragging changes, so visibility follows both.
    LaunchedEffect(scrolling, dragging.value) { updateScrollbarVisibility(scrolling, dragging, visible) }
    // Keyed on density, so the gesture handler restarts with new pixel sizes if the density
    // changes.
    return pointerInput(density) {
        awaitEachGesture { dragScrollbar(density, { target.value = it }, thumbHeight, thumbWidth, dragging) }
    }.drawWithContent {
        drawContent()
        if (visible.value) {
            val thumb = Size(thumbWidth.toPx(), thumbHeight.toPx())
            // Progress stays below 1, so the top stays within the height minus the thumb: at 0.25
            // on a 1000 px view with a 150 px thumb it is 212.5 px. A radius of half the width
            // rounds both ends.
            drawRoundRect(color, Offset(size.width - thumb.width, (size.height - thumb.height) * progress()), thumb, CornerRadius(thumb.width / 2))
        }
    }
}
