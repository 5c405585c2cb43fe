// Stand-in for the Updater.set step that writes a node's composite key hash (remember it, then apply).
package helpers

import androidx.compose.runtime.r_2

object ComposeHelpers {
    @JvmStatic
    fun <T> setCompositeKeyHash(value: Int, composer: r_2, key: Int, block: T.(Int) -> Unit) {
        composer.composer.updateRememberedValue(value)
        composer.composer.apply(key, block)
    }
}
