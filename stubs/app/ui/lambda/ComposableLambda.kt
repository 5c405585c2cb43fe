// Stand-in for Compose runtime's ComposableLambda: wraps a composable lambda object (a real
// ComposableLambda or any lambda compiled from `@Composable () -> Unit` / `@Composable (P) -> Unit`)
// and invokes it with the real composer.
package app.ui.lambda

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableLambda(private val block: Any) {
    fun invoke(composer: Composer, changed: Int): Any? =
        (block as (Composer, Int) -> Any?)(composer, changed)

    fun invoke(p1: Any?, composer: Composer, changed: Int): Any? {
        // The runtime's ComposableLambda takes (p1, composer, changed) as a member, not as Function3.
        return if (block is androidx.compose.runtime.internal.ComposableLambda) block.invoke(p1, composer, changed)
        else (block as (Any?, Composer, Int) -> Any?)(p1, composer, changed)
    }
}
