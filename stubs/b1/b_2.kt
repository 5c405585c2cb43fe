// Stand-in for media3's Assertions (and its Log) under an obfuscated name: c checks an argument, i a
// state, j that a state is not null; q logs at info level.
package b1

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log

object b_2 {
    @JvmStatic fun c(expression: Boolean) = Assertions.checkArgument(expression)
    @JvmStatic fun i(expression: Boolean) = Assertions.checkState(expression)
    @JvmStatic fun <T> j(reference: T?): T = Assertions.checkStateNotNull(reference)
    @JvmStatic fun q(tag: String, message: String) = Log.i(tag, message)
}
