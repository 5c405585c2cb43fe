/*
 * Keeps the calling coroutine suspended while the event stream is collected, using one collector
 * built from the view model, list state, playback state and a fixed 3.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.animation.l_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.D0
import remix.myplayer.viewmodel.LibraryViewModel

/**
 * 收集“滚动到当前歌曲”事件并交给列表处理；事件流为空时直接返回。
 */
internal suspend fun scrollToCurrent(
    scrollToCurrentEvent: D0?,
    libraryViewModel: LibraryViewModel,
    listState: LazyListState,
    playbackState: State<*>
) {
    scrollToCurrentEvent?.collect(l_2(libraryViewModel, 3, listState, playbackState))
}
