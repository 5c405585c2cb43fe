/*
 * A full-screen picker that adds library songs to a playlist. The picked song ids live in a
 * snapshot list seeded from the ids passed in, and each row's tap toggles its id. The add button
 * turns the ids back into songs, in the order they were picked, then leaves the screen.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.R
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.screen.library.ItemRow
import remix.myplayer.viewmodel.libraryViewModel
import ui.theme.LocalAppTheme

/**
 * Choosing songs for the playlist [name] ([id]): a tap picks or drops a song, and the button adds the
 * picked ones, in the order picked, to the playlist. [picked] holds the ids of songs picked at the start.
 */
@Composable
fun SongChooseScreen(id: Long, name: String, picked: List<Long>?) {
    val libraryViewModel = libraryViewModel()
    val navController = LocalNavController.current
    val songs by libraryViewModel.songState.collectAsStateWithLifecycle()
    // Remembered without keys, so picked is read only on first composition and later changes to it
    // don't reset the choice. A list rather than a set keeps the order in which songs were tapped.
    val chosen = remember { mutableStateListOf<Long>().apply { addAll(picked.orEmpty()) } }
    Column(Modifier.fillMaxSize().background(LocalAppTheme.current.screenBackground)) {
        Text(name)
        TextButton({
            // An id whose song is not in songs is dropped by mapNotNull rather than failing. For
            // example, chosen ids 7, 3, 9 with song 3 gone adds songs 7 and 9, in that order.
            libraryViewModel.addToPlaylist(name, chosen.mapNotNull { songId -> songs.find { it.id == songId } })
            navController.popBackStack()
        }) { Text(stringResource(R.string.add_to_playlist)) }
        LazyColumn(Modifier.weight(1f)) {
            // Rows are keyed by song id, so each row keeps its identity when the library list
            // changes.
            items(songs, { it.id }) { song ->
                ItemRow(song.title, song.artist, null, song.id in chosen, { if (!chosen.remove(song.id)) chosen.add(song.id) })
            }
        }
    }
}
