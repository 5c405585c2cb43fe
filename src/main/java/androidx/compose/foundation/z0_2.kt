/*
 * Holds an integer scroll state: `a` starts at the given position, `b` at zero, `d` at
 * Int.MAX_VALUE, with an interaction holder `c` and a float `e`. Scroll calls go to the `H_2` in
 * `f`, which is built around this object. Two values derived from `x0_2(this, 0)` and `x0_2(this,
 * 1)` answer `d()` and `b()`. Animated scrolling turns a target position into a delta from `a`.
 */
package androidx.compose.foundation

import androidx.compose.animation.core.s0_2
import androidx.compose.foundation.gestures.H_2
import androidx.compose.foundation.gestures.L0_2
import androidx.compose.runtime.J_2
import androidx.compose.runtime.n0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class z0_2(initialValue: Int) : L0_2 {
    @JvmField
    var e: Float = 0.0f

    @JvmField
    val a: n0_2 = n0_2(initialValue)

    @JvmField
    val b: n0_2 = n0_2(0)

    @JvmField
    val c: androidx.compose.foundation.interaction.n_2 = androidx.compose.foundation.interaction.n_2()

    @JvmField
    val d: n0_2 = n0_2(Int.MAX_VALUE)

    @JvmField
    val f: H_2 = H_2(L.f_2(this, 4))

    @JvmField
    val g_2: J_2 = androidx.compose.runtime.c_2.p(x0_2(this, 0))

    @JvmField
    val h: J_2 = androidx.compose.runtime.c_2.p(x0_2(this, 1))

    override fun a(delta: Float): Float = f.a(delta)

    override fun b(): Boolean = h.value as Boolean

    override fun c(): Boolean = f.c()

    override fun d(): Boolean = g_2.value as Boolean

    /**
     * A COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result becomes
     * Unit.
     */
    override fun e(priority: MutatePriority, block: (Any?, Any?) -> Any?, continuation: kotlin.coroutines.c_2): Any? {
        val result = f.e(priority, block, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /** Animates the scroll position towards [value] using [animationSpec]. */
    fun f(value: Int, animationSpec: s0_2, lambda: SuspendLambda): Any? {
        // The delta is measured from the current value of `a`, so a target of 250 from position
        // 100 scrolls by 150.0.
        val otherDelta = value - a.g()
        val result = androidx.compose.foundation.gestures.g.i(this, otherDelta.toFloat(), animationSpec, lambda)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    companion object {
        @JvmField
        val i: androidx.work.impl.model.c_2 = androidx.work.impl.model.c_2(y0(), e0_2(5))
    }
}
