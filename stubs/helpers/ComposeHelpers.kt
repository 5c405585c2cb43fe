// Stand-in for the Updater.set step that writes a node's composite key hash (remember it, then apply).
package helpers

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic
    fun <T> setCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        // Always applied; Compose's Updater.set skips an unchanged value unless inserting.
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
