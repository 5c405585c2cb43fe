// Stand-in for a media3 media source event under another name: payload its data.
package source

interface SourceEvent {
    val payload: Any?
}
