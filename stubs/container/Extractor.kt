// Stand-in for media3's extractor wrapper under another name: delegate() the wrapped extractor.
package container

interface Extractor {
    fun delegate(): Any
}
