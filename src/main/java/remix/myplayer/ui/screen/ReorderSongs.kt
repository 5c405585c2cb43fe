package remix.myplayer.ui.screen

import androidx.compose.foundation.lazy.LazyListItemInfo
import remix.myplayer.data.model.audio.Song

/**
 * Moves the dragged song from the index of [from] to the index of [to].
 */
suspend fun reorderSongs(songs: androidx.compose.runtime.snapshots.SnapshotStateList<Song>, from: LazyListItemInfo, to: LazyListItemInfo) {
    // move element in list from index from.index to to.index
    val removed = songs.removeAt(from.index)
    // Inserting at to.index after the removal leaves the song exactly there; from 1 to 3 turns
    // [a,b,c,d,e] into [a,c,d,b,e].
    songs.add(to.index, removed)
}
