/*
 * Supplies the item content of the detail song list as a plain function object that takes the item
 * scope, index, Composer and change flags. invoke wraps the row in a composable lambda and calls
 * it with the Composer it was given, so the row composes inside the list item. Each row reads its
 * song by index from the shared snapshot list, builds a ShufflePlayAction for the tap, and asks
 * the view model to start selecting on a long press.
 */
package remix.myplayer.ui.screen.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.ui.screen.library.ItemRow
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.MultiSelectUiState
import ui.theme.LocalAppTheme
import ui.theme.accentColor

/**
 * The detail list's row of the song at an index (DetailListContent's item content): a tap plays the
 * list from it, or selects it while the list's songs are being selected; a long press starts selecting.
 * The playing song ([state]) is titled in the accent colour, selected songs are highlighted.
 */
class DetailItemsBlock(
    private val songs: SnapshotStateList<Song>,
    private val model: APlayerModel,
    private val enabled: Boolean,
    private val selection: MutableState<*>,
    private val viewModel: DetailViewModel,
    private val menuExpanded: MutableState<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: State<*>,
    private val queue: SnapshotStateList<Song>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = { Row(index) }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Row(index: Int) {
        // Indexes songs directly, so index must lie within the list that the lazy column was
        // given.
        val song = songs[index]
        // selection is held with a loose type; the row reads it as the multi-select state, whose
        // selectedItems decide the highlight.
        val uiState = selection as MutableState<MultiSelectUiState>
        val play = ShufflePlayAction(viewModel, song, enabled, scope, queue, index, uiState, remember { mutableStateOf(PlaybackController) })
        // Compared by equality with the current song state, so only the playing song gets the
        // accent colour; the others use ItemRow's default text colour.
        val titleColor = if (song == state.value) LocalAppTheme.current.accentColor() else null
        ItemRow(song.title, song.artist, titleColor, song in uiState.value.selectedItems, play, {
            // Passing Where.Detail ties the selection that starts here to this detail list.
            viewModel.onLongClick(context, MultiSelectState.Where.Detail, song)
        })
    }
}
