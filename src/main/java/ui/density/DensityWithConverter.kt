/*
 * Converts between sp, dp and px. The sp conversions run through the supplied SpDpConverter, while
 * dp and px conversions scale by density alone or are delegated to DensityHelpers. fontScale takes
 * part in equals and hashCode, but the conversions here never read it.
 */
package ui.density

import ui.fontscale.SpDpConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: SpDpConverter,
) :
    ViewDragCallback {

    override fun roundToPx(sp: Long): Int = Math.round(toPx(sp))

    /**
     * Throws IllegalStateException for any unit type other than Sp, then converts the raw value
     * with no density factor applied.
     */
    override fun toDp(sp: Long): Float {
        // 4294967296L is the Sp unit type
        check(UnitTypes.isSame(UnitValues.type(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(UnitValues.value(sp))
    }

    override fun roundToPx(dp: Float): Int = DensityHelpers.roundToPx(this, dp)

    override fun toSize(size: Long): Long = DensityHelpers.toSize(size, this)

    override fun toPx(unit: Long): Float = DensityHelpers.toPx(unit, this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    /**
     * Divides by density first because the converter works in dp. With density 2, 48 px becomes 24
     * dp before the converter maps it to sp, and the result is packed with the Sp type.
     */
    override fun toSp(pxValue: Float): Long {
        val dp = pxValue / density
        val spValue = converter.convertDpToSp(dp)
        return kotlin.reflect.p_2.z(spValue, 4294967296L)
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toDp(px: Int): Float = px / density

    override fun toDp(px: Float): Float = px / density

    override fun toDpSize(size: Long): Long = DensityHelpers.toDpSize(size, this)

    override fun toPx(dp: Float): Float = density * dp

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"

}
