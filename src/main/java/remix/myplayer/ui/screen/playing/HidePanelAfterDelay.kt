/*
 * If the panel is shown, hides it after five seconds by copying its state with show set to false.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 面板显示时，5 秒后自动隐藏。
 */
internal suspend fun hidePanelAfterDelay(panelState: MutableState<PanelState>) {
    if (panelState.value.show) {
        delay(5_000)
        panelState.value = panelState.value.copy(show = false)
    }
}
