// Stand-in for lifecycle-runtime-compose's collectAsStateWithLifecycle under an obfuscated name,
// taking the composer.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(flow: StateFlow<T>, composer: Composer): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsStateWithLifecycle() }
        return (collect as Any as (Composer, Int) -> State<T>)(composer, 0)
    }
}
