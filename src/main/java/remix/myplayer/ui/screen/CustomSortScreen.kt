/*
 * Shows a playlist's songs for reordering and saves the new order when the user leaves. The
 * playlist and its songs load into remembered state keyed by the id. The shared sort list content
 * edits the songs list in place. The back gesture and the top bar's button run the same close
 * action, which saves the order before popping the screen.
 */
package remix.myplayer.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.viewmodel.detailViewModel
import remix.myplayer.viewmodel.libraryViewModel

/** The custom sort of the playlist [id]: its songs, which their handles drag; leaving saves the new order. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSortScreen(id: Long) {
    val libraryViewModel = libraryViewModel()
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    val songs = remember { mutableStateListOf<Song>() }
    val playList = remember { mutableStateOf<PlayList?>(null) }
    val listState = rememberLazyListState()
    // Keyed by id, so another playlist reloads; songs and playList stay empty and null until this
    // fills them.
    LaunchedEffect(id) { loadPlayListSongs(libraryViewModel, songs, id, playList) }
    val close: () -> Unit = {
        // Navigation is used from the main thread.
        scope.launch(Dispatchers.Main) {
            // Joining the save before popping means the order is written before the screen and its
            // state go away. If the playlist never loaded, nothing is saved and the screen just
            // closes.
            playList.value?.let { libraryViewModel.savePlayListOrder(it, songs.toList()).join() }
            navController.popBackStack()
        }
    }
    // The system back gesture and the toolbar arrow share close, so both save.
    BackHandler(onBack = close)
    Scaffold(topBar = {
        TopAppBar({ Text(playList.value?.name ?: "") }, navigationIcon = { IconButton(close) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } })
    }) { padding ->
        @Suppress("UNCHECKED_CAST")
        SortListContent(songs, listState, playList as MutableState<Any?>, true, remember { mutableStateOf(songs) }, detailViewModel(), LocalContext.current)(padding)
    }
}
