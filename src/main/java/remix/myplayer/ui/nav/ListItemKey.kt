/*
 * Keys lazy list items, casting to Library in the one kind that keys by tag, so an item of another
 * class there throws.
 */
package remix.myplayer.ui.nav

import remix.myplayer.data.model.misc.Library

/** A list's key of its item: a library's tag for kind 25, else the item itself. */
class ListItemKey(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 25) (item as Library).tag else item
}
