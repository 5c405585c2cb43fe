// Stand-in for media3's ListenerSet.Event under another name.
package util

interface ListenerEvent {
    fun invoke(it: Any)
}
