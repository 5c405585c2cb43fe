/*
 * When the queue is visible, jumps the list without animation to the song whose id matches the
 * playing song.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.playback.PlaybackController

/**
 * 播放队列显示时，把列表滚动到当前播放歌曲。
 */
internal suspend fun scrollToPlayingSong(
    visible: Boolean,
    lazyState: LazyListState,
    songs: State<List<Song>>,
    playbackState: State<PlaybackController>,
) {
    if (visible) {
        val index = songs.value.indexOfFirst { it.id == playbackState.value.playingSong.id }
        // If the playing song is not in the list, no scroll happens.
        if (index != -1) {
            lazyState.scrollToItem(index, 0)
        }
    }
}
