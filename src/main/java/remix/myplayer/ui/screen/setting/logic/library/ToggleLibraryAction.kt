/*
 * Flips the enable flag of each orderList entry whose tag matches library. It assigns a new list
 * so observers see the change, and other entries stay as they are.
 */
package remix.myplayer.ui.screen.setting.logic.library

import androidx.compose.runtime.MutableState
import remix.myplayer.data.model.misc.Library

class ToggleLibraryAction(
    private val orderList: MutableState<List<Library>>,
    private val library: Library,
) : () -> Unit {
    override fun invoke() {
        orderList.value =
            orderList.value.map {
                if (it.tag == library.tag) {
                    // The flag is read from the current entry, not the captured library, so
                    // repeated calls alternate even if library is stale.
                    it.copy(enable = !it.enable)
                } else {
                    it
                }
            }
    }
}
