package remix.myplayer.ui.screen.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.l_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ListGetterFunction
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.DetailViewModel

class DetailListContent(
    val items: SnapshotStateList<Song>,
    val model: APlayerModel,
    val enabled: Boolean,
    val selection: MutableState<*>,
    val viewModel: DetailViewModel,
    val menuExpanded: MutableState<*>,
    val scope: CoroutineScope,
    val context: Context,
    val state: State<*>,
) : Function1<LazyListScope, Unit> {

    /**
     * The scope must be an l_2; any other LazyListScope fails the cast below.
     */
    override fun invoke(p1: LazyListScope) {
        // The count is the list size when this block runs; the key, the content type and the item
        // block below are all built over the same items list. The key holds the index, so a song
        // listed twice keeps distinct keys: index 3 with song id 42 gives "3_42".
        val count = items.size
        val key = { index: Int -> index.toString() + "_" + items[index].id }
        val contentType = ListGetterFunction(9, items)
        val block = DetailItemsBlock(
            items,
            model,
            enabled,
            selection,
            viewModel,
            menuExpanded,
            scope,
            context,
            state,
            items
        )
        val content = K.h_2(2039820996, block, true)
        (p1 as l_2).q(count, key, contentType, content)
    }
}
