package ui.fontscale

import java.util.Arrays

import math.Interpolation

/**
 * A [SpDpConverter] that maps between defined SP and DP values.
 *
 * This class handles both directions of conversion:
 * - SP to DP: Uses the `fromSpValues` and `toDpValues` arrays.
 * - DP to SP: Uses the `toDpValues` and `fromSpValues` arrays (effectively, the lookup is reversed).
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : SpDpConverter {
    init {
        // Entries at the same index form one SP↔DP pair. The DP-to-SP lookup reuses the same pairs
        // with the roles of the arrays swapped, so both arrays need equal, non-zero length.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float = Interpolation.interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float): Float = Interpolation.interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is FontScaleConverter) return false

        // Arrays are compared by content, matching Arrays.hashCode below. Both arrays are public,
        // so changing one after the converter is stored in a hashed collection changes its hash.
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String = "FontScaleConverter{" +
        "fromSpValues=" + Arrays.toString(fromSpValues) +
        ", toDpValues=" + Arrays.toString(toDpValues) +
        '}'
}
