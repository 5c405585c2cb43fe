/*
 * Holds three keyboard settings: a nullable auto-correct flag, a keyboard type and an IME action.
 * A bit mask given to the constructor replaces chosen values with unspecified markers. Method a
 * turns the settings into an i_2 value and puts fallbacks in place of unspecified fields. equals,
 * hashCode and toString cover the same three fields, and companion d is built with mask 127, so
 * all three fields are unspecified.
 */
package androidx.compose.foundation.text

/**
 * The keyboardType and imeAction arguments survive only when their mask bits are clear. For
 * example, mask 127 gives null, 0 and -1, while mask 0 keeps false and both arguments.
 */
class KeyboardOptions(keyboardType: Int, imeAction: Int, mask: Int) {
    @JvmField
    val autoCorrectEnabled: Boolean?

    @JvmField
    val keyboardType: Int

    @JvmField
    val imeAction: Int

    init {
        // Each set bit of the mask selects the unspecified value
        val disabled: Boolean? = false
        autoCorrectEnabled = if ((mask and 2) != 0) null else disabled
        this.keyboardType = if ((mask and 4) != 0) 0 else keyboardType
        this.imeAction = if ((mask and 8) != 0) -1 else imeAction
    }

    /**
     * z passes through unchanged as the first i_2 argument. Each other argument is derived from a
     * field, with a fallback when the field is unspecified.
     */
    fun a(z: Boolean): androidx.compose.ui.text.input.i_2 {
        val defaults: Any? = androidx.compose.ui.text.input.i_2.g
        val capitalization = androidx.compose.ui.text.input.k_2()
        val capitalizationUnspecified = androidx.compose.ui.text.input.k_2.a(-1, -1)
        var imeActionOption: androidx.compose.ui.text.input.h_2? = null
        // If k_2.a(-1, -1) holds, the capitalization is treated as null and 0 is used; otherwise
        // -1 is used.
        val capitalizationValue = if ((if (capitalizationUnspecified) null else capitalization) != null) -1 else 0
        // An unspecified (null) flag becomes true.
        val autoCorrect = autoCorrectEnabled ?: true
        val keyboardTypeValue = keyboardType
        var keyboardTypeOption: androidx.compose.ui.text.input.l_2? =
            androidx.compose.ui.text.input.l_2(keyboardTypeValue)
        // When the l_2.a check of the type against 0 passes, the option is dropped and 1 is used
        // below.
        if (androidx.compose.ui.text.input.l_2.a(keyboardTypeValue, 0)) {
            keyboardTypeOption = null
        }
        val keyboardTypeResult = keyboardTypeOption?.a ?: 1
        val imeActionValue = imeAction
        val imeActionCandidate = androidx.compose.ui.text.input.h_2(imeActionValue)
        // The candidate is kept only if the h_2.a check against -1 fails; otherwise 1 is used.
        if (!androidx.compose.ui.text.input.h_2.a(imeActionValue, -1)) {
            imeActionOption = imeActionCandidate
        }
        val imeActionResult = imeActionOption?.a ?: 1
        val locales = d0.b_2.c
        return androidx.compose.ui.text.input.i_2(
            z,
            capitalizationValue,
            autoCorrect,
            keyboardTypeResult,
            imeActionResult,
            locales
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyboardOptions) {
            return false
        }
        // This check depends on neither instance, so it gives the same outcome for every pair.
        if (!androidx.compose.ui.text.input.k_2.a(-1, -1)) {
            return false
        }
        if (autoCorrectEnabled != other.autoCorrectEnabled) {
            return false
        }
        if (!androidx.compose.ui.text.input.l_2.a(keyboardType, other.keyboardType)) {
            return false
        }
        if (!androidx.compose.ui.text.input.h_2.a(imeAction, other.imeAction)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val autoCorrect = autoCorrectEnabled
        // Each field is mixed in order with factor 31, and the result is then multiplied by 29791
        // (31 cubed). Int overflow wraps.
        return (((-31 + (autoCorrect?.hashCode() ?: 0)) * 31 + keyboardType) * 31 + imeAction) * 29791
    }

    override fun toString(): String {
        // Capitalization is always printed from -1, and the last three entries are fixed text.
        return "KeyboardOptions(capitalization=" + androidx.compose.ui.text.input.k_2.b(-1) +
            ", autoCorrectEnabled=" + autoCorrectEnabled +
            ", keyboardType=" + androidx.compose.ui.text.input.l_2.b(keyboardType) +
            ", imeAction=" + androidx.compose.ui.text.input.h_2.b(imeAction) +
            ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    companion object {
        @JvmField
        val d = KeyboardOptions(0, 0, 127)
    }
}
