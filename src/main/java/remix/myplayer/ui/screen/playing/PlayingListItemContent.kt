/*
 * Builds item-content lambdas for lazy lists. Each lambda takes an item index and reads the
 * matching entry from the list it captured when it was built. A song renders as a clickable row
 * showing its title and artist, with a delete button. A library entry renders as a LibraryItem
 * inside a ReorderableItem, so the reorderable state can drag it.
 */
package remix.myplayer.ui.screen.playing

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.model.misc.Library
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.util.ext.IconBox
import remix.myplayer.util.ext.clickableItem
import remix.myplayer.viewmodel.PlaybackViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import theme.LocalThemeColors

/**
 * The index must lie within songs, because songs[it] throws otherwise. onClick is remembered per
 * index and handler, so recompositions reuse the same lambda.
 */
internal fun PlayingListItemContent(
    songs: List<Song>,
    onItemClick: (Int) -> Unit,
    viewModel: PlaybackViewModel,
    playbackState: PlaybackState
): @Composable LazyItemScope.(Int) -> Unit = {
    val song = songs[it]
    val onClick = remember(it, onItemClick) {
        { onItemClick(it) }
    }
    Row(
        modifier = Modifier
            .height(50.dp)
            .clickableItem(false, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // A song that fails valid() shows only the deleted-track label. It gets no artist
            // line, and the check further down also gives it no delete button.
            if (!song.valid()) {
                PrimaryText(stringResource(R.string.deleted_track))
            } else {
                PrimaryText(
                    song.title,
                    color = if (song == playbackState.currentSong) {
                        // A row whose song equals playbackState.currentSong gets the secondary
                        // theme color; every other row gets the selected color below.
                        LocalThemeColors.current.secondary
                    } else {
                        LocalThemeColors.current.selected
                    }
                )
                SecondaryText(song.artist)
            }
        }
        if (song.valid()) {
            // The delete lambda is remembered per view model and song, so it is rebuilt only when
            // either of them changes.
            val onDelete = remember(viewModel, song) {
                { viewModel.deleteFromPlayingList(song) }
            }
            IconBox(
                Modifier
                    .clickableItem(onClick = onDelete)
                    .padding(8.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.playlist_icon_delete1),
                    contentDescription = stringResource(R.string.delete_from_playlist)
                )
            }
        }
    }
}

/**
 * ReorderableItem is keyed by info.tag, so tags need to be distinct across infos for the
 * reorderable state to tell items apart.
 */
internal fun LibraryListItemContent(
    infos: List<Library>,
    playingListHandler: ReorderableLazyListState,
    librariesState: MutableState<List<Library>>,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = {
    val info = infos[it]
    ReorderableItem(playingListHandler, key = info.tag) {
        LibraryItem(librariesState, info, context)
    }
}
