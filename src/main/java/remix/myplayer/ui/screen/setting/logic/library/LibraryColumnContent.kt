/*
 * Fills a lazy list with one row per entry of the shared orderList, choosing row content and key
 * scheme by kind. The class is itself the LazyListScope content lambda, so LibraryDialogContent
 * can build it once and hand it to LazyListContent. Each branch reads orderList.value once and
 * gives that same list to count, key, contentType and rows, so all of them agree on size and
 * indices.
 */
package remix.myplayer.ui.screen.setting.logic.library

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.callbacks.ListGetterFunction
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.nav.ListItemKey
import remix.myplayer.ui.screen.playing.LibraryListItemContent
import remix.myplayer.ui.screen.setting.logic.lyric.IndexedItemHandler
import remix.myplayer.ui.screen.LyricListItemContent
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class LibraryColumnContent(
    private val orderList: MutableState<List<Library>>,
    private val reorderState: ReorderableLazyListState,
    private val context: Context?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // With kind 0 the rows are LibraryListItemContent with LibraryItemHandler keys. Any other
        // value uses LyricListItemContent with IndexedItemHandler keys.
        when (kind) {
            0 -> {
                // Keys and rows look up this snapshot, so every index passed to them stays below
                // count.
                val items = orderList.value
                // Kind 1 puts LibraryItemHandler in its index mode, mapping each index to
                // ListItemKey applied to that list element. The cast is unchecked because the
                // handler is typed (Any?) -> Any?. context!! throws if this kind is built with a
                // null context.
                scope.items(
                    count = items.size,
                    key = LibraryItemHandler(ListItemKey(25), 1, items) as (Int) -> Any,
                    contentType = ListGetterFunction(21, items),
                    itemContent = LibraryListItemContent(items, reorderState, orderList, context!!),
                )
            }
            else -> {
                val items = orderList.value
                // Each row is wrapped in ReorderableItem here, so the drag flag isDragging reaches
                // LyricListItemContent.
                scope.items(
                    count = items.size,
                    key = IndexedItemHandler(ListItemKey(26), items) as (Int) -> Any,
                    contentType = ListGetterFunction(22, items),
                ) { idx ->
                    ReorderableItem(reorderState, idx) { isDragging ->
                        LyricListItemContent(items, reorderState, context, 1, idx, isDragging)
                    }
                }
            }
        }
    }
}
