/*
 * Adapts a two-argument call. It casts both arguments to Float, throwing on any other type, and
 * returns `WindowInsetsNestedScrollConnection$fling$2$1`.e applied to the stored ints, FloatRef,
 * controller and flag plus the two floats.
 */
package androidx.compose.foundation.layout

import android.view.WindowInsetsAnimationController
import kotlin.jvm.internal.Ref

class u0_2(
    val a: Int,
    val b: Int,
    val c: Ref.FloatRef,
    val d: WindowInsetsAnimationController,
    val e: Boolean
) : (Any?, Any?) -> Any? {
    override fun invoke(parm1: Any?, parm2: Any?): Any? {
        val p1 = parm1 as Float
        val p2 = parm2 as Float

        return `WindowInsetsNestedScrollConnection$fling$2$1`.e(
            a,
            b,
            c,
            d,
            e,
            p1,
            p2
        )
    }

}
