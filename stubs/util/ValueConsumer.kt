// Stand-in for a consumer of one value under another name.
package util

interface ValueConsumer {
    fun accept(t: Any)
}
