/*
 * Watches press interactions and ends an active long press when the press is released or
 * cancelled.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * 收集交互事件：长按结束（释放或取消）时重置长按状态并回调。
 */
private suspend fun collectInteractions(
    interactionSource: MutableInteractionSource,
    longPressActive: MutableState<Boolean>,
    onLongPressEnd: State<() -> Unit>,
) {
    // The interactions flow does not complete on its own, so this returns only when the calling
    // coroutine is cancelled.
    interactionSource.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Cancel,
            is PressInteraction.Release -> if (longPressActive.value) {
                // The flag is cleared before the callback runs, so a later Release or Cancel does
                // not fire the callback again.
                longPressActive.value = false
                onLongPressEnd.value()
            }
        }
    }
}
