package io.files

import java.io.BufferedReader
import java.util.NoSuchElementException

/**
 * An iterator that traverses the lines in [source].
 *
 * @constructor Constructs a *line iterator* for the specified [source].
 */
class LineIterator(val source: SourceSequence) : Iterator<String> {
    /** The line that the next [next] call returns. */
    var nextLine: String? = null

    /** Is set to true once readLine returned null. */
    var done: Boolean = false

    /**
     * Reads and caches the [nextLine] value.
     */
    override fun hasNext(): Boolean {
        // done keeps readLine from being called again once the end of input was seen.
        if (nextLine == null && !done) {
            // source.source must be a BufferedReader here, else the cast throws
            // ClassCastException.
            nextLine = (source.source as BufferedReader).readLine()
            if (nextLine == null) {
                done = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        // Clearing the cache makes the following hasNext read a fresh line.
        nextLine = null
        return answer!!
    }
}
