// Stand-in for Compose runtime's rememberComposableLambda: a remembered ComposableLambda whose
// body (composer, changed) is the given slot, updated on each call.
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, slot: (Any?, Any?) -> Any?, composer: Composer): ComposableLambda =
        ComposableLambda(composableLambda(composer, key, true,
            { c: Composer, changed: Int -> slot.invoke(c, changed); Unit }))
}
