/*
 * Loads lyrics for a song and publishes the lines and their offset to Compose state, with a
 * searching flag set while the load runs.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.LyricLine
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.provider.LyricProvider

/**
 * 根据当前歌曲加载歌词，并同步给 UI 状态。
 */
internal suspend fun loadPlayingLyric(
    lyricsManager: LyricManager,
    song: Song,
    searching: MutableState<Boolean>,
    uriProvider: MutableState<LyricProvider?>,
    lyrics: MutableState<List<LyricLine>>,
    lyricOffset: MutableLongState,
) {
    searching.value = true
    // When load returns null there is nothing to await, and the manager's current values are read
    // at once.
    lyricsManager.load(song, uriProvider.value)?.await()
    searching.value = false
    lyrics.value = lyricsManager.lyrics ?: emptyList()
    lyricOffset.longValue = lyricsManager.offset
    // Clears the one-shot provider, so later loads pass null unless a broadcast sets a provider
    // again.
    uriProvider.value = null
}
