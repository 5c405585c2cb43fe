package remix.myplayer.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.DetailViewModel
import widget.SongListHeader

/**
 * Scaffold content of the sort screen: an optional header above the sortable song list.
 */
class SortListContent(
    private val songs: SnapshotStateList<Song>,
    private val listState: LazyListState,
    private val id: MutableState<Any?>,
    private val enabled: Boolean,
    private val songsState: MutableState<List<Song>>,
    private val libraryVM: DetailViewModel,
    private val context: android.content.Context
) {
    @Composable
    operator fun invoke(contentPadding: androidx.compose.foundation.layout.PaddingValues) {
        Column(modifier = Modifier.padding(contentPadding)) {
            // Remembered without keys, so this derived state is created once and kept across
            // recompositions.
            val derived = remember { derivedStateOf(DerivedListValue(songsState, 0)) }
            if (songs.isNotEmpty()) {
                // The header appears only when there is at least one song.
                SongListHeader(songs)
            }
            // The builder is rebuilt only when one of these five keys changes. This seven-argument
            // constructor selects case 2, so the items come from songs.
            val onLongClickImpl = remember(id, enabled, songsState, libraryVM, context) {
                LazyListContentBuilder(songs, enabled, songsState, libraryVM, context, derived, id)
            }
            // weight(1f) lets the list take the height left in the Column below the header.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                content = onLongClickImpl
            )
        }
    }
}
