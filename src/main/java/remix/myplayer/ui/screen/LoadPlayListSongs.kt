package remix.myplayer.ui.screen

import remix.myplayer.data.model.audio.Song
import remix.myplayer.viewmodel.LibraryViewModel

/**
 * Finds the playlist with [id], stores it in [playList] and replaces [songs] with the songs of that playlist.
 */
suspend fun loadPlayListSongs(libraryVM: LibraryViewModel, songs: androidx.compose.runtime.snapshots.SnapshotStateList<Song>, id: Long, playList: androidx.compose.runtime.MutableState<remix.myplayer.data.db.room.entity.PlayList?>) {
    val playLists = libraryVM.playLists.value
    // first throws NoSuchElementException when no loaded playlist has this id.
    val pl = playLists.first { it.id == id }
    playList.value = pl
    val songsResult = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        libraryVM.loadSongs(playList.value!!)
    }
    // The list is cleared only after loading returns, so the old songs stay visible while loading
    // runs.
    songs.clear()
    songs.addAll(songsResult)
}
