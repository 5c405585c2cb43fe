// Stand-in for foundation-layout's BoxKt under an obfuscated name: the Box measure policy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment

object p_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean) =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
