package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.j
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.PlayingScreenValue

/**
 * Suspends until playingScreenState.j(Expanded) returns, so it must run in a coroutine.
 */
internal suspend fun expandPlayingScreenFirst(mainVM: DetailViewModel) {
    mainVM.playingScreenState.j(PlayingScreenValue.Expanded)
}
