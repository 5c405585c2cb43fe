// Stand-in for Compose runtime's ComposableLambdaImpl under an obfuscated name: the composable lambda
// whose body is block (a compiled composable lambda: its arguments, then the composer and the flags).
package K

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class h_2(key: Int, private val block: Any, tracked: Boolean) {
    @JvmField val real: ComposableLambda = composableLambdaInstance(key, tracked, block)

    fun invoke(p1: Any?, composer: androidx.compose.runtime.r_2, changed: Int) = real.invoke(p1, composer.composer, changed)

    // A slot without arguments gets the r_2 wrapper, which decompiled slots cast their composer to.
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: androidx.compose.runtime.r_2, changed: Int) = (block as (Any?, Any?) -> Any?)(composer, changed)
}
