// Stand-in for Hilt's dagger.hilt.EntryPoints.get: the component itself, or the one its manager holds.
package util

import generated.ComponentBinder
import generated.ComponentManager

object Components {
    @JvmStatic
    fun entryPoint(type: Class<*>, owner: Any): Any =
        type.cast(owner as? ComponentBinder ?: (owner as ComponentManager).generatedComponent())
}
