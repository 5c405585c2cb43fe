// Stand-in for Compose runtime's rememberComposableLambda: a remembered ComposableLambda whose
// body (composer, changed) is the given slot, updated on each call.
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, slot: (Any?, Any?) -> Any?, composer: m_2): ComposableLambda =
        ComposableLambda(composableLambda((composer as r_2).composer, key, true,
            { c: Composer, changed: Int -> slot.invoke(r_2(c), changed); Unit }))
}
