// Stand-in for the app's logger under another name: tree hands on to Timber.
package logging

import timber.log.Timber

object Log {
    val tree = Tree()

    class Tree {
        fun debug(message: String) = Timber.d(message)
    }
}
