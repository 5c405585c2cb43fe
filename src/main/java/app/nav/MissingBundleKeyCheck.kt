/*
 * Returns true when the bundle lacks the given String key; both kind branches run the same test.
 */
package app.nav

import android.os.Bundle

class MissingBundleKeyCheck(
    val kind: Int,
    val bundle: Bundle,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val key = arg as String
        return when (kind) {
            0 -> !bundle.containsKey(key)
            else -> !bundle.containsKey(key)
        }
    }
}
