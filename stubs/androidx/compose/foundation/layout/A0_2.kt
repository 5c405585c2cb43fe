// Stand-in for foundation-layout's composed factory of the window-insets padding modifiers under an
// obfuscated name; kind 1, the one used, is navigationBarsPadding.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * kind is ignored; every kind gives navigationBarsPadding.
 */
class A0_2(val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = modifier.navigationBarsPadding()
}
