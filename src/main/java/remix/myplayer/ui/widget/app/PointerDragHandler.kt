/*
 * Turns pointer drag events into state changes, with one class serving two roles chosen by the
 * constructor used. Both roles share the expandedState flag. The vertical-drag role sets the flag
 * once an upward drag passes the threshold and then launches a coroutine with the view model. The
 * position role reports touch positions only while the flag is true.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remix.myplayer.viewmodel.DetailViewModel

// 拖动回调：kind 0 在上滑越过阈值时置位并启动 BottomBar 交互；kind 1 在拖动中上报触点位置
internal class PointerDragHandler private constructor(
    private val kind: Int,
    private val expandedState: MutableState<Boolean>,
    private val callback: Any,
    private val target: Any
) : (PointerInputChange, Any?) -> Unit {

    constructor(expandedState: MutableState<Boolean>, callback: Any, target: MutableState<Any>)
        : this(kind = 1, expandedState = expandedState, callback = callback, target = target)

    constructor(scope: CoroutineScope, expandedState: MutableState<Boolean>, viewModel: DetailViewModel)
        : this(kind = 0, expandedState = expandedState, callback = scope, target = viewModel)

    override fun invoke(arg1: PointerInputChange, arg2: Any?) {
        when (kind) {
            0 -> {
                val dragAmount = arg2 as Float
                // The amount must be below -10, so -12f passes and -8f does not. Because the flag
                // is set before the launch, later drags start no further coroutine until something
                // resets it to false.
                if (dragAmount < -10f && !expandedState.value) {
                    expandedState.value = true
                    (callback as CoroutineScope).launch {
                        bottomBarInteraction(target as DetailViewModel)
                    }
                }
            }
            else -> if (expandedState.value) {
                reportAngle(callback as (Int, Int) -> Unit, target as MutableState<Offset>, arg1.position)
            }
        }
    }
}
