// Stand-in for the Updater.set step under an obfuscated name: writes a node's composite key hash.
package A

object r_2 {
    @JvmStatic
    fun <T> y(value: Int, composer: androidx.compose.runtime.r_2, key: Int, block: T.(Int) -> Unit) =
        helpers.ComposeHelpers.setCompositeKeyHash(value, composer, key, block)
}
