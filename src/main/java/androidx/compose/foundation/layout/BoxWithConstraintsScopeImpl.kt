/*
 * Wraps a density and a packed Long of constraints as a t_2 scope. It derives a height limit from
 * them and gives value equality and hashing over both fields.
 */
package androidx.compose.foundation.layout

import ui.density.ConstraintsUtils

class BoxWithConstraintsScopeImpl(
        val density: androidx.compose.ui.layout.t0_2,
        val constraints: Long
) : t_2 {

    override fun a(modifier: androidx.compose.ui.s_2, alignment: androidx.compose.ui.l_2): androidx.compose.ui.s_2 =
            v_2.a.a(modifier, alignment)

    /**
     * An unbounded height gives Float.POSITIVE_INFINITY. A bounded height runs the max height
     * through density.j0.
     */
    val maxHeight: Float
        get() = constraints.takeIf { ConstraintsUtils.hasBoundedHeight(it) }
                ?.let { density.j0(ConstraintsUtils.maxHeight(it)) }
                ?: Float.POSITIVE_INFINITY

    override fun hashCode(): Int {
        val i = density.hashCode() * 31
        // Folds the 64-bit constraints to 32 bits by xoring the high and low halves, then adds 31
        // times the density hash.
        return (constraints xor (constraints ushr 32)).toInt() + i
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxWithConstraintsScopeImpl) {
            return false
        }
        if (density != other.density) {
            return false
        }
        if (!ConstraintsUtils.areEqual(constraints, other.constraints)) {
            return false
        }
        return true
    }

    override fun toString(): String =
            "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" +
                    ConstraintsUtils.describe(constraints) + ")"
}
