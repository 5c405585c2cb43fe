// Stand-in for Compose runtime's ComposableLambdaImpl under an obfuscated name: the composable lambda
// whose body is block (a compiled composable lambda: its arguments, then the composer and the flags).
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The two-argument invoke runs block directly, without the restart group that ComposableLambdaImpl
 * opens.
 */
class h_2(key: Int, private val block: Any, tracked: Boolean) {
    @JvmField val real: ComposableLambda = composableLambdaInstance(key, tracked, block)

    fun invoke(p1: Any?, composer: Composer, changed: Int) = real.invoke(p1, composer, changed)

    // A slot without arguments gets the composer as the decompiled slots take it.
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) = (block as (Any?, Any?) -> Any?)(composer, changed)
}
