/*
 * Builds the items of the library tabs for both lazy lists and lazy grids from one description per
 * kind. An Item bundles a key, a title, a subtitle and factories for the click and long-press
 * actions. rows and cards feed it to ItemRow or ItemCard, along with whether each model is
 * selected and whether any selection is active. The album, artist, genre and playlist builders
 * differ only in which Item they use and whether they emit rows or cards. Folders and songs build
 * their rows directly.
 */
package remix.myplayer.ui.screen.library

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.callbacks.PlayFromPositionAction
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import remix.myplayer.ui.widget.popup.SongPopupButton
import navigation.AppNavigator
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.DetailDestination
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.MultiSelectUiState
import theme.LocalThemeColors
import ui.theme.LocalAppTheme

// The item builders of the library tabs: a row per model in a list, a card in a grid. A tap runs the
// model's click action (open its detail screen, or select it while its kind is being selected), a
// long press its menu action (start selecting); selected items are highlighted.

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Modifier.clicks(selected: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)?) =
    combinedClickable(onLongClick = onLongClick, onClick = onClick)
        .then(if (selected) Modifier.background(LocalAppTheme.current.selectedItemColor) else Modifier)

/**
 * Rows have a fixed height of 56 dp. The 56 dp end padding leaves room for the menu button so long
 * titles don't run under it. A null titleColor means the theme's text colour, and a null model
 * means no menu button.
 */
@Composable
internal fun ItemRow(title: String, subtitle: String, titleColor: Color? = null, selected: Boolean = false, onClick: () -> Unit = {}, onLongClick: (() -> Unit)? = null, model: APlayerModel? = null, inSelection: Boolean = false) =
    Box(Modifier.fillMaxWidth().height(56.dp).clicks(selected, onClick, onLongClick)) {
        Column(Modifier.fillMaxHeight().padding(start = 16.dp, end = 56.dp), verticalArrangement = Arrangement.Center) {
            PrimaryText(title, color = titleColor ?: LocalThemeColors.current.textColor)
            SecondaryText(subtitle)
        }
        // The model's menu button at the far end.
        if (model != null) SongPopupButton(Modifier.align(Alignment.CenterEnd), model, inSelection)
    }

@Composable
private fun ItemCard(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, model: APlayerModel, inSelection: Boolean) =
    Column(Modifier.clicks(selected, onClick, onLongClick).padding(4.dp)) {
        // Every card shows the same placeholder drawable, cropped to a square the width of the
        // card.
        Image(painterResource(R.drawable.album_empty_bg_day), title, Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
        Box(Modifier.fillMaxWidth()) {
            // The 48 dp end padding keeps the text clear of the menu button aligned at the end.
            Column(Modifier.padding(end = 48.dp)) {
                PrimaryText(title)
                SecondaryText(subtitle)
            }
            SongPopupButton(Modifier.align(Alignment.CenterEnd), model, inSelection)
        }
    }

/**
 * count is passed both to pick the plural form and as the number shown.
 */
@Composable
private fun songCount(count: Int) = pluralStringResource(R.plurals.x_song, count, count)

/** What a row or card of [T] does: its title, subtitle, click and long-press actions. */
private class Item<T : APlayerModel>(
    val key: (T) -> Any,
    val title: (T) -> String,
    val click: (T) -> () -> Any?,
    val longClick: (T) -> () -> Any?,
    val subtitle: @Composable (T) -> String,
)

/**
 * The key function keeps each row's identity across list changes. The click and long-press actions
 * are built only when a tap happens, from the model and the state of the latest composition.
 */
private fun <T : APlayerModel> LazyListScope.rows(models: List<T>, state: MultiSelectUiState, item: Item<T>) =
    items(models, item.key) {
        ItemRow(item.title(it), item.subtitle(it), null, it in state.selectedItems, { item.click(it).invoke() }, { item.longClick(it).invoke() }, it, !state.isNone())
    }

/**
 * Same as rows but with cards; unlike a row, every card always has a menu button.
 */
private fun <T : APlayerModel> LazyGridScope.cards(models: List<T>, state: MultiSelectUiState, item: Item<T>) =
    items(models, item.key) {
        ItemCard(item.title(it), item.subtitle(it), it in state.selectedItems, { item.click(it).invoke() }, { item.longClick(it).invoke() }, it, !state.isNone())
    }

// The selection state that a click action reads when it runs.
private fun selection(state: MultiSelectUiState) = mutableStateOf<Any?>(state)

/**
 * Albums are keyed by id and show their artist as the subtitle. The click action gets a navigator
 * around the NavController and a new state holding the selection as it was at composition.
 */
private fun albumItem(state: MultiSelectUiState, viewModel: DetailViewModel, navController: NavHostController, context: Context) = Item<Album>(
    { it.id }, { it.name }, { AlbumClickAction(viewModel, it, AppNavigator(navController), selection(state), 0) },
    { AlbumMenuAction(viewModel, context, it, 0) }, { it.artist })

/**
 * Artists are keyed by id, and their subtitle is their song count.
 */
private fun artistItem(state: MultiSelectUiState, viewModel: DetailViewModel, navController: NavHostController, context: Context) = Item<Artist>(
    { it.id }, { it.name }, { ArtistClickAction(viewModel, it, AppNavigator(navController), selection(state), 0) },
    { ArtistMenuAction(viewModel, context, it, 0) }, { songCount(it.count) })

/**
 * Genres are keyed by name, so names must be unique within the list, because lazy layouts reject
 * duplicate keys.
 */
private fun genreItem(state: MultiSelectUiState, viewModel: DetailViewModel, navController: NavHostController, context: Context) = Item<Genre>(
    { it.name }, { it.name }, { GenreClickAction(viewModel, it, AppNavigator(navController), selection(state), 0) },
    { GenreMenuAction(viewModel, context, it, 0) }, { songCount(it.count) })

/**
 * A playlist's song count is the size of its audioIds.
 */
private fun playlistItem(state: MultiSelectUiState, viewModel: DetailViewModel, navController: NavHostController, context: Context) = Item<PlayList>(
    { it.id }, { it.name }, { PlayListClickAction(viewModel, it, AppNavigator(navController), selection(state), 0) },
    { PlayListMenuAction(viewModel, context, it, 0) }, { songCount(it.audioIds.size) })

/**
 * Albums as list rows. The selection state decides each highlight and is passed on to the menu
 * buttons as whether a selection is active.
 */
fun LazyListScope.albumItems(albums: List<Album>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(albums, detailState, albumItem(detailState, detailViewModel, navController, context))

/**
 * Albums as grid cards, with the same Item as the rows.
 */
fun LazyGridScope.albumItems(albums: List<Album>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(albums, detailState, albumItem(detailState, detailViewModel, navController, context))

/**
 * Artists as list rows.
 */
fun LazyListScope.artistItems(artists: List<Artist>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(artists, detailState, artistItem(detailState, detailViewModel, navController, context))

/**
 * Artists as grid cards.
 */
fun LazyGridScope.artistItems(artists: List<Artist>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(artists, detailState, artistItem(detailState, detailViewModel, navController, context))

/**
 * Genres as list rows, keyed by name.
 */
fun LazyListScope.genreItems(genres: List<Genre>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(genres, detailState, genreItem(detailState, detailViewModel, navController, context))

/**
 * Genres as grid cards, keyed by name.
 */
fun LazyGridScope.genreItems(genres: List<Genre>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(genres, detailState, genreItem(detailState, detailViewModel, navController, context))

/**
 * Playlists as list rows.
 */
fun LazyListScope.playlistItems(playlists: List<PlayList>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(playlists, detailState, playlistItem(detailState, detailViewModel, navController, context))

/**
 * Playlists as grid cards.
 */
fun LazyGridScope.playlistItems(playlists: List<PlayList>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(playlists, detailState, playlistItem(detailState, detailViewModel, navController, context))

// A folder opens its detail screen, or is selected while folders are being selected; a long press
// starts selecting folders.
fun LazyListScope.folderItems(folders: List<Folder>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    items(folders, { it.path }) { folder ->
        val onClick = {
            if (detailState.where == MultiSelectState.Where.Folder) detailViewModel.toggleSelect(folder)
            else AppNavigator.navigate(AppNavigator(navController), DetailDestination(folder = folder))
        }
        // The highlight comes from the folder being in selectedItems. Items are keyed by path, so
        // paths must be unique. The long-press action is built only when the press happens.
        FolderItem(folder, folder in detailState.selectedItems, detailShowing, onClick, { AlbumMenuAction(detailViewModel, context, folder, 2).invoke() })
    }

// The song that plays is titled in the accent colour; a tap plays the list from the song.
fun LazyListScope.songItems(songs: List<Song>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, context: Context, detailShowingState: State<Boolean>, currentSong: Song) =
    itemsIndexed(songs, { _, song -> song.id }) { index, song ->
        val titleColor = if (song == currentSong) LocalAppTheme.current.accentColor() else null
        // Each row's action gets its index and an ArrayList copy of songs made at composition, so
        // later changes to the caller's list do not change what a tap plays. Rows are keyed by
        // song id, so ids must be unique.
        ItemRow(song.title, song.artist, titleColor, onClick = PlayFromPositionAction(index, ArrayList(songs)))
    }
