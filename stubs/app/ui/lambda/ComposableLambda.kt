// Stand-in for Compose runtime's ComposableLambda: wraps a composable lambda object (a real
// ComposableLambda or any lambda compiled from `@Composable () -> Unit` / `@Composable (P) -> Unit`)
// and invokes it with the real composer.
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

@Suppress("UNCHECKED_CAST")
class ComposableLambda(private val block: Any) {
    fun invoke(composer: m_2, changed: Int): Any? =
        (block as (Composer, Int) -> Any?)((composer as r_2).composer, changed)

    fun invoke(p1: Any?, composer: m_2, changed: Int): Any? {
        val c = (composer as r_2).composer
        // The runtime's ComposableLambda takes (p1, composer, changed) as a member, not as Function3.
        return if (block is androidx.compose.runtime.internal.ComposableLambda) block.invoke(p1, c, changed)
        else (block as (Any?, Composer, Int) -> Any?)(p1, c, changed)
    }
}
