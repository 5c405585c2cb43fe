package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.animateTo
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.PlayingScreenValue

/**
 * Suspends until playingScreenState.animateTo(Expanded) returns, so it must run in a coroutine.
 */
internal suspend fun expandPlayingScreenFirst(mainVM: DetailViewModel) {
    mainVM.playingScreenState.animateTo(PlayingScreenValue.Expanded)
}
