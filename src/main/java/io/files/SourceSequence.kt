/*
 * Picks an iterator by kind: 0 reads lines via LineIterator, which needs a BufferedReader; 1
 * iterates an Iterable; 2 builds from a two-argument function.
 */
package io.files

import app.ui.util.SequenceBuilders

class SourceSequence : Sequence<Any?> {
    val source: Any
    val kind: Int

    constructor(source: Any, kind: Int): super() {
        this.kind = kind
        this.source = source
    }

    constructor(source: (Any?, Any?) -> Any?): super() {
        this.source = source
        this.kind = 2
    }

    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> return LineIterator(this)
            1 -> return (source as Iterable<Any?>).iterator()
            2 -> return SequenceBuilders.buildIterator(source as (Any?, Any?) -> Any?)
            // Every call hands back the same stored iterator, so a kind 3 sequence can be walked
            // only once.
            3 -> return source as Iterator<Any?>
            else -> return kotlin.text.l_2(source as String)
        }
    }
}
