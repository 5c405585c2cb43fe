// Stand-in for Compose UI's ComposedModifierKt under an obfuscated name: materializeModifier.
package androidx.compose.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object a_2 {
    @JvmStatic fun e(composer: m_2, modifier: Modifier) = (composer as r_2).composer.materialize(modifier)
}
