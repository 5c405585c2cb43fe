package remix.myplayer.ui.widget.app

import androidx.compose.foundation.gestures.animateTo
import remix.myplayer.viewmodel.DetailViewModel
import remix.myplayer.viewmodel.PlayingScreenValue

/**
 * Same call as expandPlayingScreenFirst; it suspends until animateTo(Expanded) returns.
 */
internal suspend fun expandPlayingScreenSecond(mainVM: DetailViewModel) {
    mainVM.playingScreenState.animateTo(PlayingScreenValue.Expanded)
}
