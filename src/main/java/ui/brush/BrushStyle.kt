/*
 * Pairs a brush with an alpha as a ForegroundStyle. getSize always returns v_2.i, merging is
 * delegated to b_2.d, and orElse calls the supplier only when this is not equal to
 * ForegroundStyles.UNSPECIFIED.
 */
package ui.brush

import androidx.compose.ui.graphics.W_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.v_2

class BrushStyle(@JvmField val brush: W_2, override val alpha: Float) : ForegroundStyle {
    override fun getSize(): Long = v_2.i

    override fun getBrush(): r_2 = brush

    override fun mergeWith(other: ForegroundStyle): ForegroundStyle = androidx.compose.material3.b_2.d(this, other)

    override fun orElse(
        other: () -> ForegroundStyle,
    ): ForegroundStyle = if (this != ForegroundStyles.UNSPECIFIED) this else other()

    /**
     * Alpha is compared with compareTo, so NaN matches NaN while 0.0 differs from -0.0, in line
     * with Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (brush != other.brush) return false
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
