/*
 * Renders the library tabs for albums, artists, folders, genres and playlists, plus the song list.
 * Each tab reads its data from vmLibrary, its view type from vmSettings and the detail state from
 * vmDetail, all with collectAsStateWithLifecycle. It hands these, with the nav controller and
 * context, to an item builder that fills a LazyColumn or a LazyVerticalGrid. A header writes a new
 * view type back to vmSettings, and the next settings emission recomposes the tab into the other
 * layout. SongScreen also listens to a shared flow and scrolls its list to the song the player
 * reports as current.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import header.SongListHeader
import header.SortHeader
import header.ViewTypeHeader
import remix.myplayer.ui.widget.popup.SongPopupButton
import ui.theme.LocalAppTheme
import ui.theme.accentColor

import kotlinx.coroutines.flow.SharedFlow

import remix.myplayer.R
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.util.ext.gridColumnCount
import remix.myplayer.util.ext.gridFastScrollbar
import remix.myplayer.util.ext.listFastScrollbar
import remix.myplayer.viewmodel.vmDetail
import remix.myplayer.viewmodel.vmLibrary
import remix.myplayer.viewmodel.vmPlayer
import remix.myplayer.viewmodel.vmSettings

/**
 * Album tab. The album view type in the settings data picks a list (0) or a grid with
 * gridColumnCount() columns, and albumItems fills whichever container is shown.
 */
@Composable
fun AlbumTab() {
    // Kept as vm because the header's toggle calls back into it to store the new album view type.
    val vm = vmSettings
    // Collection follows the lifecycle, so the settings, album and detail flows are read only
    // while the screen is at least started. Each new value recomposes the tab.
    val settingsState by vm.state.collectAsStateWithLifecycle()
    val albumState by vmLibrary.albumState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    // viewTypes holds one view type per tab, and only albumViewType is read here.
    val viewTypes = settingsState.data
    val detailViewModel = vmDetail
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    // The context is handed to the item builder together with the nav controller and the detail
    // view model.
    val context = LocalContext.current
    // A plain snapshot for this composition. It is passed alongside the derived state so item
    // builders can use either.
    val detailShowing = !detailState.isNone()

    Column(
        modifier = Modifier
            .background(LocalAppTheme.current.screenBackground),
    ) {
        val viewType = viewTypes.albumViewType
        val isTable = viewType == 1
        // Toggle rule: 0 becomes 1 and any other value becomes 0. isTable is true only for exactly
        // 1.
        ViewTypeHeader(isTable, 2) { vm.setAlbumViewType(if (viewType == 0) 1 else 0) }
        // Remembered without keys. It reads detailState through its delegate, so it stays current.
        // Readers recompose only when the shown/hidden boolean changes, not on every detail
        // update.
        val detailShowingState = remember {
            derivedStateOf { !detailState.isNone() }
        }
        // 0 shows a list, any other view type a grid
        if (viewType == 0) {
            // This list state lives only inside this branch. Switching to the grid forgets it, so
            // the scroll position starts at the top again when switching back.
            val listState = rememberLazyListState()
            // weight(1f, true) makes the list fill the height left under the header.
            LazyColumn(
                modifier = Modifier
                    .weight(1f, true)
                    .listFastScrollbar(listState),
                state = listState
            ) {
                // Both branches pass identical arguments, and only the receiving scope, list or
                // grid, differs.
                albumItems(albumState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        } else {
            // Forgotten when the view type switches to list, like the list state above.
            val gridState = rememberLazyGridState()
            // The column count comes from gridColumnCount() on each recomposition, and the grid
            // takes the same remaining height as the list does.
            LazyVerticalGrid(
                GridCells.Fixed(gridColumnCount()),
                Modifier
                    .weight(1f, true)
                    .gridFastScrollbar(gridState),
                gridState
            ) {
                albumItems(albumState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        }
    }
}

/**
 * Artist tab, built like AlbumTab but reading artistState and artistViewType and storing changes
 * with setArtistViewType.
 */
@Composable
fun ArtistTab() {
    val vm = vmSettings
    val settingsState by vm.state.collectAsStateWithLifecycle()
    val artistState by vmLibrary.artistState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    val viewTypes = settingsState.data
    val detailViewModel = vmDetail
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // A plain snapshot of whether a detail is shown, passed next to the derived state below.
    val detailShowing = !detailState.isNone()

    Column(
        modifier = Modifier
            .background(LocalAppTheme.current.screenBackground),
    ) {
        val viewType = viewTypes.artistViewType
        val isTable = viewType == 1
        // Toggle rule: 0 becomes 1 and any other value becomes 0. isTable is true only for exactly
        // 1.
        ViewTypeHeader(isTable, 3) { vm.setArtistViewType(if (viewType == 0) 1 else 0) }
        // Same keyless remember as in AlbumTab. It follows detailState and changes only when the
        // shown/hidden boolean flips.
        val detailShowingState = remember {
            derivedStateOf { !detailState.isNone() }
        }
        // 0 shows a list, any other view type a grid
        if (viewType == 0) {
            // Forgotten on a switch to the grid, so the list reopens at the top.
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .weight(1f, true)
                    .listFastScrollbar(listState),
                state = listState
            ) {
                artistItems(artistState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        } else {
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                GridCells.Fixed(gridColumnCount()),
                Modifier
                    .weight(1f, true)
                    .gridFastScrollbar(gridState),
                gridState
            ) {
                // artistItems gets the same arguments in both layouts.
                artistItems(artistState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        }
    }
}

/**
 * One 56dp folder row with the icon at the start, the name and path in the middle, and the song
 * count and a popup button at the end. A tap calls onClick and a long press calls onLongClick,
 * while selected swaps the background to the theme's selection colour.
 */
@Composable
fun FolderItem(folder: Folder, selected: Boolean, inSelection: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val appTheme = LocalAppTheme.current
    // The interaction source is remembered, so the ripple keeps its state across recompositions.
    Box(
        Modifier
            .fillMaxWidth(1f)
            .height(56.dp)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = appTheme.rippleColor),
                onLongClick = onLongClick,
                onClick = onClick
            )
            .background(color = if (selected) appTheme.selectedItemColor else appTheme.backgroundColor)
    ) {
        // The icon uses this padding on every side, and the text column below adds it twice to its
        // start offset to clear the icon.
        val iconPadding = 15.dp
        Icon(
            painter = painterResource(id = R.drawable.default_folder),
            contentDescription = "Folder Icon", modifier = Modifier
                .padding(iconPadding)
                .align(Alignment.CenterStart), tint = appTheme.accentColor()
        )
        // Placed at the far end. The song count below is padded 78dp from the end so the two don't
        // overlap.
        SongPopupButton(Modifier.align(Alignment.CenterEnd), folder, inSelection)
        // The count both picks the plural form from R.plurals.x_song and fills its format
        // argument, so a count of 1 and a count of 12 can read differently.
        SecondaryText(
            pluralStringResource(R.plurals.x_song, folder.count, folder.count), Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 78.dp)
        )
        // The start padding is 24 + 15 + 15 = 54dp. The column takes at most 60% of the row width,
        // so the name and path stay clear of the count at the end.
        Column(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.6f)
                .padding(start = 24.dp + iconPadding + iconPadding),
            verticalArrangement = Arrangement.Center
        ) {
            // A folder with a null name shows an empty title.
            PrimaryText(folder.name ?: "", fontSize = 12.sp)
            SecondaryText(folder.path, fontSize = 10.sp)
        }
    }
}

/**
 * Folder tab: a sort header over a full-height list filled by folderItems, with no background,
 * remembered scroll state or fast scrollbar.
 */
@Composable
fun FolderTab() {
    val folderState by vmLibrary.folderState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    val detailViewModel = vmDetail
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val detailShowing = !detailState.isNone()
    // Remembered at the top of the function instead of inside the Column, with the same keyless
    // behaviour as in the other tabs.
    val detailShowingState = remember {
        derivedStateOf { !detailState.isNone() }
    }
    // Folders have no view-type header and always show as a list.
    Column {
        SortHeader(1)
        LazyColumn(Modifier.fillMaxHeight()) {
            folderItems(folderState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
        }
    }
}

/**
 * Genre tab, the same list/grid switch as AlbumTab over genreState, using genreViewType and
 * setGenreViewType.
 */
@Composable
fun GenreTab() {
    val vm = vmSettings
    val settingsState by vm.state.collectAsStateWithLifecycle()
    val genreState by vmLibrary.genreState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    val viewTypes = settingsState.data
    val detailViewModel = vmDetail
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val detailShowing = !detailState.isNone()

    Column(
        modifier = Modifier
            .background(LocalAppTheme.current.screenBackground),
    ) {
        val viewType = viewTypes.genreViewType
        val isTable = viewType == 1
        // Toggle rule: 0 becomes 1 and any other value becomes 0. isTable is true only for exactly
        // 1.
        ViewTypeHeader(isTable, 4) { vm.setGenreViewType(if (viewType == 0) 1 else 0) }
        val detailShowingState = remember {
            derivedStateOf { !detailState.isNone() }
        }
        // 0 shows a list, any other view type a grid
        if (viewType == 0) {
            // As in the other tabs, this state is dropped when the grid is shown.
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .weight(1f, true)
                    .listFastScrollbar(listState),
                state = listState
            ) {
                genreItems(genreState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        } else {
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                GridCells.Fixed(gridColumnCount()),
                Modifier
                    .weight(1f, true)
                    .gridFastScrollbar(gridState),
                gridState
            ) {
                genreItems(genreState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        }
    }
}

/**
 * Playlist tab, the same list/grid switch as AlbumTab over playlistState, using playlistViewType
 * and setPlaylistViewType.
 */
@Composable
fun PlaylistTab() {
    val vm = vmSettings
    val settingsState by vm.state.collectAsStateWithLifecycle()
    val playlistState by vmLibrary.playlistState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    val viewTypes = settingsState.data
    val detailViewModel = vmDetail
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val detailShowing = !detailState.isNone()

    Column(
        modifier = Modifier
            .background(LocalAppTheme.current.screenBackground),
    ) {
        val viewType = viewTypes.playlistViewType
        val isTable = viewType == 1
        // Toggle rule: 0 becomes 1 and any other value becomes 0. isTable is true only for exactly
        // 1.
        ViewTypeHeader(isTable, 5) { vm.setPlaylistViewType(if (viewType == 0) 1 else 0) }
        val detailShowingState = remember {
            derivedStateOf { !detailState.isNone() }
        }
        // 0 shows a list, any other view type a grid
        if (viewType == 0) {
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .weight(1f, true)
                    .listFastScrollbar(listState),
                state = listState
            ) {
                playlistItems(playlistState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        } else {
            // Dropped when the view type switches back to the list.
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                GridCells.Fixed(gridColumnCount()),
                Modifier
                    .weight(1f, true)
                    .gridFastScrollbar(gridState),
                gridState
            ) {
                playlistItems(playlistState, detailShowing, detailState, detailViewModel, navController, context, detailShowingState)
            }
        }
    }
}

/**
 * Song list with a summary header. Unlike the tabs, it has no view-type switch and keeps one list
 * state for the whole screen, which a scroll event moves to the current song.
 */
@Composable
fun SongScreen(scrollEvent: SharedFlow<*>) {
    val libraryViewModel = vmLibrary
    val detailViewModel = vmDetail
    // currentSong is read by the item builder and, through its delegate, by the scroll collector,
    // so the collector compares against the latest song.
    val currentSong by vmPlayer.currentSong.collectAsStateWithLifecycle()
    val detailState by detailViewModel.state.collectAsStateWithLifecycle()
    // Created outside any branch, so the scroll position survives recompositions and the scroll
    // event always has a list to target.
    val listState = rememberLazyListState()
    val songState by libraryViewModel.songState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val detailShowing = !detailState.isNone()

    // Each emission scrolls the list to the current song
    LaunchedEffect(scrollEvent) {
        // Only the fact of an emission matters, and the emitted value is ignored. The effect is
        // keyed on scrollEvent, so passing a different flow cancels this collector and starts a
        // new one.
        scrollEvent.collect {
            // Reads the view model's song list at emission time rather than the list captured at
            // composition. indexOfFirst returns -1 when the song isn't in the list, and then
            // nothing scrolls.
            val index = libraryViewModel.songState.value.indexOfFirst { it == currentSong }
            if (index >= 0) {
                // scrollToItem jumps without animation and puts the song at the top of the
                // viewport.
                listState.scrollToItem(index)
            }
        }
    }

    Column {
        // The header is shown only when there are songs to summarize.
        if (songState.isNotEmpty()) {
            SongListHeader(songState, 0)
        }
        // Remembered without keys. The lambda reads detailState through its delegate, so it
        // follows later detail changes. Readers recompose only when the boolean flips.
        val detailShowingState = remember {
            derivedStateOf { !detailState.isNone() }
        }
        // weight(1f) gives the list the height left under the header, or the whole column when the
        // header is hidden.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .listFastScrollbar(listState),
            state = listState
        ) {
            // Unlike the tab builders, songItems gets no nav controller but does get currentSong.
            songItems(songState, detailShowing, detailState, detailViewModel, context, detailShowingState, currentSong)
        }
    }
}
