// Stand-in for Timber under an obfuscated name: a is the forest; j logs at debug level, l warns, m logs
// an error, o tags the next line. Hands on to Timber.
package T7

import timber.log.Timber

object d_2 {
    @JvmField val a = Forest

    object Forest {
        fun j(message: String) = Timber.d(message)
        fun l(message: String) = Timber.w(message)
        fun o(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
