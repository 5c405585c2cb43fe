package remix.myplayer.ui.screen.library

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.callbacks.ShuffleAction
import com.bumptech.glide.i
import com.bumptech.glide.j
import remix.myplayer.R
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.MultiSelectUiState
import theme.LocalThemeColors
import ui.theme.LocalAppTheme

// The item builders of the library tabs: a row per model in a list, a card in a grid.

@Composable
private fun ItemRow(title: String, subtitle: String, titleColor: Color = LocalThemeColors.current.textColor, onClick: () -> Unit = {}) =
    Column(Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 16.dp), verticalArrangement = Arrangement.Center) {
        i(title, color = titleColor)
        j(subtitle)
    }

@Composable
private fun ItemCard(title: String, subtitle: String) = Column(Modifier.padding(4.dp)) {
    Image(painterResource(R.drawable.album_empty_bg_day), title, Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
    i(title)
    j(subtitle)
}

@Composable
private fun songCount(count: Int) = pluralStringResource(R.plurals.x_song, count, count)

private fun <T : Any> LazyListScope.rows(models: List<T>, key: (T) -> Any, title: (T) -> String, subtitle: @Composable (T) -> String) =
    items(models, key) { ItemRow(title(it), subtitle(it)) }

private fun <T : Any> LazyGridScope.cards(models: List<T>, key: (T) -> Any, title: (T) -> String, subtitle: @Composable (T) -> String) =
    items(models, key) { ItemCard(title(it), subtitle(it)) }

fun LazyListScope.albumItems(albums: List<Album>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(albums, { it.id }, { it.name }) { it.artist }

fun LazyGridScope.albumItems(albums: List<Album>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(albums, { it.id }, { it.name }) { it.artist }

fun LazyListScope.artistItems(artists: List<Artist>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(artists, { it.id }, { it.name }) { songCount(it.count) }

fun LazyGridScope.artistItems(artists: List<Artist>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(artists, { it.id }, { it.name }) { songCount(it.count) }

fun LazyListScope.genreItems(genres: List<Genre>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(genres, { it.name }, { it.name }) { songCount(it.count) }

fun LazyGridScope.genreItems(genres: List<Genre>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(genres, { it.name }, { it.name }) { songCount(it.count) }

fun LazyListScope.playlistItems(playlists: List<PlayList>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    rows(playlists, { it.id }, { it.name }) { songCount(it.audioIds.size) }

fun LazyGridScope.playlistItems(playlists: List<PlayList>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    cards(playlists, { it.id }, { it.name }) { songCount(it.audioIds.size) }

fun LazyListScope.folderItems(folders: List<Folder>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, navController: NavHostController, context: Context, detailShowingState: State<Boolean>) =
    items(folders, { it.path }) { FolderItem(it, false, detailShowing, {}, {}) }

// The song that plays is titled in the accent colour; a tap plays the list from the song.
fun LazyListScope.songItems(songs: List<Song>, detailShowing: Boolean, detailState: MultiSelectUiState, detailViewModel: DetailViewModel, context: Context, detailShowingState: State<Boolean>, currentSong: Song) =
    itemsIndexed(songs, { _, song -> song.id }) { index, song ->
        val play = ShuffleAction(index, ArrayList(songs))
        if (song == currentSong) ItemRow(song.title, song.artist, LocalAppTheme.current.accentColor(), play) else ItemRow(song.title, song.artist, onClick = play)
    }
