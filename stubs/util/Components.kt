// Stand-in for Hilt's dagger.hilt.EntryPoints.get under another name: the component itself, or the one its manager holds.
package util

import dagger.hilt.EntryPoints

object Components {
    @JvmStatic
    fun entryPoint(type: Class<*>, owner: Any): Any = EntryPoints.get(owner, type)
}
