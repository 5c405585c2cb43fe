package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.j
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.PlayingScreenValue

/**
 * Same call as expandPlayingScreenFirst; it suspends until j(Expanded) returns.
 */
internal suspend fun expandPlayingScreenSecond(mainVM: DetailViewModel) {
    mainVM.playingScreenState.j(PlayingScreenValue.Expanded)
}
