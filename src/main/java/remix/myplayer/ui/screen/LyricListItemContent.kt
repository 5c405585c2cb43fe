package remix.myplayer.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.PrimaryText
import remix.myplayer.data.model.misc.Library
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyListState

/** A row of an order-only list: the item's title, dragged by a long press. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ReorderableCollectionItemScope.LyricListItemContent(items: List<Library>, state: ReorderableLazyListState, context: Context?, kind: Int, index: Int, isDragging: Boolean) =
    PrimaryText(context?.resources?.getStringArray(remix.myplayer.R.array.library_tabs)?.get(items[index].tag).orEmpty(),
        Modifier.fillMaxWidth().longPressDraggableHandle().padding(16.dp))
