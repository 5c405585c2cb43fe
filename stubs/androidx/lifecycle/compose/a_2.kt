// Stand-in for lifecycle-runtime-compose's collectAsStateWithLifecycle under an obfuscated name,
// taking the decompiled composer.
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(flow: StateFlow<T>, composer: m_2): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsStateWithLifecycle() }
        return (collect as Any as (Composer, Int) -> State<T>)((composer as r_2).composer, 0)
    }
}
