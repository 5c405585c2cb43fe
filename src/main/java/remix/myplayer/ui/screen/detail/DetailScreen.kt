/*
 * Shows the songs of one library model under a top bar that has a sort menu, a shuffle button and,
 * while this list's songs are being selected, a selection bar. Songs are loaded on the IO
 * dispatcher and sorted by the order saved in settings for the model's category and playlist id.
 * They are then copied into a snapshot list and handed to the detail view model. Choosing an order
 * bumps a counter that keys the loading effect, so the list reloads in the new order. A back press
 * first leaves the selection, and back requests emitted by the view model pop the screen.
 */
package remix.myplayer.ui.screen.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.l_2
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.SecondaryText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.app.DetailTopBar
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.vmDetail
import remix.myplayer.viewmodel.vmLibrary
import remix.myplayer.viewmodel.settings.SortCategory
import remix.myplayer.viewmodel.vmPlayer
import remix.myplayer.viewmodel.vmSettings
import ui.theme.LocalAppTheme

/** The songs of an album, artist, genre, folder or playlist under the top bar; a tap plays the list from a song. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(model: APlayerModel) {
    val detailViewModel = vmDetail
    val libraryViewModel = vmLibrary
    val navController = LocalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by detailViewModel.state.collectAsStateWithLifecycle()
    val playing = vmPlayer.currentSong.collectAsStateWithLifecycle()
    // Keyed on model, so a different model starts with an empty list instead of the previous
    // model's songs.
    val songs = remember(model) { mutableStateListOf<Song>() }
    val settingsViewModel = vmSettings
    // Counts the sort orders chosen here: each choice loads the songs again in the new order.
    val sorted = remember { mutableIntStateOf(0) }
    val sortExpanded = remember { mutableStateOf(false) }

    // Restarts, cancelling any load still running, when the model changes or an order is chosen.
    // The list is replaced only once loading and sorting have finished, so clear and addAll happen
    // together.
    LaunchedEffect(model, sorted.intValue) {
        // For example, with the saved order "title desc", songs titled B, A, C load as C, B, A.
        // With "custom" or no saved order, the model's own order stands.
        val loaded = withContext(Dispatchers.IO) { libraryViewModel.loadSongs(model).sortedFor(settingsViewModel.sortOrder(model.sortCategory(), model.playListId())) }
        songs.clear()
        songs.addAll(loaded)
        detailViewModel.show(model.name(), loaded)
    }
    // Collects for as long as the screen is composed; each emission pops one back stack entry.
    LaunchedEffect(detailViewModel) { detailViewModel.backRequests.collect { navController.popBackStack() } }
    // While songs are selected, back first leaves the selection.
    BackHandler(!state.isNone()) { detailViewModel.exitMultiSelect() }

    Column(Modifier.fillMaxSize().background(LocalAppTheme.current.screenBackground)) {
        Box {
            // The bar's menu action only opens the dropdown below it.
            DetailTopBar(state, TopAppBarDefaults.pinnedScrollBehavior(), model) { sortExpanded.value = true }
            // The top bar's menu: the orders of the songs, the one in use marked.
            Box(Modifier.align(Alignment.TopEnd)) {
                DropdownMenu(sortExpanded.value, { sortExpanded.value = false }) {
                    val entries = detailSorts(model)
                    // Marks the entry whose key matches the saved order. No saved order, or an
                    // unknown one, gives −1, which is coerced to the first entry.
                    val index = entries.indexOfFirst { it.second == settingsViewModel.sortOrder(model.sortCategory(), model.playListId()) }.coerceAtLeast(0)
                    // onSorted bumps the counter that reloads the list.
                    SortMenuContent(entries, navController, model, settingsViewModel, { sorted.intValue++ }, index, sortExpanded, 0)
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        // The bar appears only when the selection belongs to this detail list, not to another
        // screen's.
        if (state.where == MultiSelectState.Where.Detail) MultiSelectBar(state, model)
        TextButton({ detailViewModel.playAll(shuffle = true) }) { SecondaryText(stringResource(R.string.shuffle_play)) }
        // A remembered holder is rewritten on every recomposition, so the rows get one stable
        // object that still reads the latest selection state.
        val selection = remember { mutableStateOf(state) }.also { it.value = state }
        val menuExpanded = remember { mutableStateOf(false) }
        LazyColumn(Modifier.weight(1f)) {
            // playing is passed as State, so each row reads the current song when it composes.
            DetailListContent(songs, model, false, selection, detailViewModel, menuExpanded, scope, context, playing).invoke(l_2(this))
        }
    }
}

/** The name a detail screen is titled with. */
fun APlayerModel.name(): String = when (this) {
    is Album -> name
    is Artist -> name
    is Genre -> name
    is Folder -> name ?: path
    is PlayList -> name
    is Song -> title
    else -> ""
}

// The detail menu's orders: a title and a key; a playlist's first entry is its own order, which the
// custom sort edits.
private fun detailSorts(model: APlayerModel) = ArrayList(
    (if (model is PlayList) listOf(R.string.custom_sort to "custom") else emptyList()) +
        listOf(R.string.sort_a_z to "title", R.string.sort_z_a to "title desc", R.string.sort_artist to "artist", R.string.sort_album to "album")
)

/**
 * Any model that is not an album, artist, playlist or genre, folders included, reads its order
 * from the folder detail category.
 */
private fun APlayerModel.sortCategory() = when (this) {
    is Album -> SortCategory.ALBUM_DETAIL
    is Artist -> SortCategory.ARTIST_DETAIL
    is PlayList -> SortCategory.PLAYLIST_DETAIL
    is Genre -> SortCategory.GENRE_DETAIL
    else -> SortCategory.FOLDER_DETAIL
}

/**
 * Passed to sortOrder with the category; it is null for every model except a playlist.
 */
private fun APlayerModel.playListId() = (this as? PlayList)?.id

/** The songs in the order [sort] names; without one (or "custom"), in the model's own order. */
private fun List<Song>.sortedFor(sort: String?) = when (sort) {
    "title" -> sortedBy { it.title }
    "title desc" -> sortedByDescending { it.title }
    "artist" -> sortedBy { it.artist }
    "album" -> sortedBy { it.album }
    else -> this
}
