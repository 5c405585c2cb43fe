// Stand-in for foundation-layout's composed factory of the window-insets padding modifiers under an
// obfuscated name; kind 1, the one used, is navigationBarsPadding.
package androidx.compose.foundation.layout

import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier

class A0_2(val kind: Int) : (Modifier, m_2, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: m_2, changed: Int) = modifier.navigationBarsPadding()
}
