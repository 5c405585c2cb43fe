/*
 * Hosts the reorderable library list inside a dialog column. It remembers one LazyListState and
 * wires it to a reorderable state whose moves run ReorderableListMove on the shared orderList. It
 * then renders LibraryColumnContent with kind 0 through LazyListContent, so drags rewrite
 * orderList and the caller reads the order from it.
 */
package remix.myplayer.ui.screen.setting.logic.library

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.LazyListContent
import remix.myplayer.data.model.misc.Library
import sh.calvin.reorderable.rememberReorderableLazyListState

class LibraryDialogContent(
    private val context: Context?,
    private val orderList: MutableState<List<Library>>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val lazyListState = rememberLazyListState()
        val reorderState =
            rememberReorderableLazyListState(
                lazyListState = lazyListState,
                onMove = remember(context) { ReorderableListMove(context, orderList)::invoke },
            )
        LazyListContent(
            lazyListState = lazyListState,
            content = remember(reorderState, context) {
                LibraryColumnContent(orderList, reorderState, context, 0)
            },
        )
    }
}
