// Stand-in for a media3 media period's track groups under another name.
package source

interface MediaPart {
    fun groups(): Groups

    interface Groups {
        val items: List<Any>
    }
}
