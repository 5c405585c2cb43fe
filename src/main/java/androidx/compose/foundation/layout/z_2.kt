/*
 * Supplies a B for an alignment pair. When the inputs equal k_2.c and d_2.m it returns the shared
 * instance a; otherwise it returns a B cached in the composer and rebuilt when either input is
 * flagged changed.
 */
package androidx.compose.foundation.layout

object z_2 {
    @JvmStatic
    fun a(
            alignment: j_2,
            crossAlignment: androidx.compose.ui.e_2,
            m: androidx.compose.runtime.m_2,
            index: Int
    ): B = if (alignment == k_2.c && crossAlignment == androidx.compose.ui.d_2.m) {
        val composer = m as androidx.compose.runtime.r_2
        composer.X(-1446569784)
        composer.q(false)
        z_2.a
    } else {
        val composer = m as androidx.compose.runtime.r_2
        composer.X(-1446515937)
        // Both change checks run before the remembered value is read, as the composer expects.
        val alignmentChanged = (((index and 0xe) xor 6) > 4 && composer.f(alignment)) || (index and 6) == 4
        val crossAlignmentChanged = !((((index and 0x70) xor 0x30) <= 32 || !composer.f(crossAlignment)) &&
                (index and 0x30) != 32)
        var rememberedValue = composer.L()
        if (alignmentChanged || crossAlignmentChanged || rememberedValue === androidx.compose.runtime.l_2.a) {
            rememberedValue = B(
                    alignment,
                    crossAlignment
            )
            composer.i0(rememberedValue)
        }
        val policy = rememberedValue as B
        composer.q(false)
        policy
    }

    @JvmField
    val a = B(
            k_2.c,
            androidx.compose.ui.d_2.m
    )
}
