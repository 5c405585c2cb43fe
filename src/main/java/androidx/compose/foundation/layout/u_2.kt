/*
 * Sets the name on an InspectorInfo argument to one of four fixed strings chosen by mode a, then
 * returns Unit.
 */
package androidx.compose.foundation.layout

import kotlin.jvm.internal.Lambda

class u_2(arity: Int, val a: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Modes 0, 1 and 2 each pick their own name. Any other mode, including a negative one, gets
     * safeDrawingPadding.
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                (p1 as androidx.compose.ui.platform.InspectorInfo).name = "matchParentSize"
                return Unit
            }
            1 -> {
                (p1 as androidx.compose.ui.platform.InspectorInfo).name = "imePadding"
                return Unit
            }
            2 -> {
                (p1 as androidx.compose.ui.platform.InspectorInfo).name = "navigationBarsPadding"
                return Unit
            }
            else -> {
                (p1 as androidx.compose.ui.platform.InspectorInfo).name = "safeDrawingPadding"
                return Unit
            }
        }
    }
}
