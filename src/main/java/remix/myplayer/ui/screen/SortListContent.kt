package remix.myplayer.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import header.SongListHeader
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.screen.library.ItemRow
import remix.myplayer.viewmodel.DetailViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Scaffold content of the sort screen: an optional header above the sortable song list.
 */
class SortListContent(
    private val songs: SnapshotStateList<Song>,
    private val listState: LazyListState,
    private val playList: MutableState<Any?>,
    private val enabled: Boolean,
    private val songsState: MutableState<List<Song>>,
    private val detailViewModel: DetailViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Column(modifier = Modifier.padding(contentPadding)) {
            if (songs.isNotEmpty()) {
                // The header appears only when there is at least one song.
                SongListHeader(songs)
            }
            // LazyListContentBuilder's case 2 in place: a row per song of songs, keyed by its id,
            // that its handle drags to another place.
            val reorderState = rememberReorderableLazyListState(listState) { from, to -> reorderSongs(songs, from, to) }
            // weight(1f) lets the list take the height left in the Column below the header.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
            ) {
                items(songs.size, { songs[it].id }) { SortListItem(reorderState, songs[it], enabled, context) }
            }
        }
    }
}

/** A song's row of the sort list: its title and artist, and the handle that drags it, with a vibration as it starts and ends. */
@Composable
private fun LazyItemScope.SortListItem(state: ReorderableLazyListState, song: Song, enabled: Boolean, context: Context) =
    ReorderableItem(state, song.id) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { ItemRow(song.title, song.artist) }
            Icon(painterResource(R.drawable.icon_sort), "Drag", Modifier.padding(16.dp)
                .draggableHandle(enabled, onDragStarted = VibrateFeedbackAction(context, 0), onDragStopped = VibrateAction(context, 0)))
        }
    }
