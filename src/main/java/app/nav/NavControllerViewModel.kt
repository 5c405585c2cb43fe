/*
 * Keeps view model stores by string key, and clearing this view model clears each store and then
 * the map.
 */
package app.nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

internal class NavControllerViewModel : ViewModel() {
    val stores = LinkedHashMap<String, ViewModelStore>()

    override fun onCleared() {
        stores.values.forEach { it.clear() }
        stores.clear()
    }

    override fun toString(): String {
        return buildString {
            append("NavControllerViewModel{")
            // Shows the identity hash in hex, then the store keys in insertion order, comma
            // separated.
            append(Integer.toHexString(System.identityHashCode(this@NavControllerViewModel)))
            append("} ViewModelStores (")
            val names: Iterator<String> = stores.keys.iterator()
            while (names.hasNext()) {
                append(names.next())
                if (names.hasNext()) {
                    append(", ")
                }
            }
            append(')')
        }
    }
}
