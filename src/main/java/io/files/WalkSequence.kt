/*
 * Holds either a root File with a walk direction (kind 0, walked by FileTreeIterator) or two
 * functions (kind 1, walked by GeneratorIterator); deleteRecursively uses the file form with
 * BOTTOM_UP.
 */
package io.files

import generator.GeneratorIterator
import java.io.File
import kotlin.io.FileWalkDirection

class WalkSequence : Sequence<Any?> {
    val source: Any
    val option: Any
    val kind: Int

    constructor(source: File, option: FileWalkDirection): super() {
        this.source = source
        this.option = option
        this.kind = 0
    }

    constructor(source: () -> Any?, option: (Any?) -> Any?): super() {
        this.source = source
        this.option = option
        this.kind = 1
    }

    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> return FileTreeIterator(this)
            else -> return GeneratorIterator(this)
        }
    }
}
