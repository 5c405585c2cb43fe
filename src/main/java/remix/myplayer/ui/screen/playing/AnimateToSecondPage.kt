/*
 * Scrolls a pager, with animation, to page index 1, which is the second page.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.pager.PagerState

private suspend fun animateToSecondPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
