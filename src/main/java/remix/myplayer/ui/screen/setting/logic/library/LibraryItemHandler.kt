/*
 * Serves as a two-mode callback chosen by kind. With a nonzero kind, target is a ListItemKey,
 * items is a list, and the argument is an index whose element goes to that key. With kind 0,
 * target is the orderList state, items is one Library, and a Boolean argument becomes enable for
 * each entry sharing its tag.
 */
package remix.myplayer.ui.screen.setting.logic.library

import androidx.compose.runtime.MutableState
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.nav.ListItemKey

class LibraryItemHandler(
    private val target: Any,
    private val kind: Int,
    private val items: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = if (kind != 0) {
            (target as ListItemKey).let {
                // The index is cast as Number, not Int, so any numeric type works. A non-numeric
                // argument throws ClassCastException.
                val index = (p1 as Number).toInt()
                it.invoke((items as List<*>)[index])
            }
        } else {
            (target as MutableState<List<Library>>).let {
                val newEnabled = (p1 as Boolean)
                val library = (items as Library)
                // This branch returns Unit. Example: [a off, b off] with b's tag and true gives [a
                // off, b on].
                it.value = it.value.map { current ->
                    if (current.tag == library.tag) {
                        current.copy(enable = newEnabled)
                    } else {
                        current
                    }
                }
            }
        }
}
