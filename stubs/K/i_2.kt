// Stand-in for Compose runtime's rememberComposableLambda under an obfuscated name, with the composer
// given: e(key, block, composer) is the composable lambda whose body is block.
package K

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object i_2 {
    @JvmStatic fun e(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
