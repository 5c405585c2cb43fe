package io.files

import java.io.File
import kotlin.io.FileWalkDirection

/**
 * Deletes this file and everything below it, children before their parent.
 * A failed deletion does not stop the walk; the result is false if anything is left.
 */
fun File.deleteRecursively(): Boolean {
    var success = true
    for (file in WalkSequence(this, FileWalkDirection.BOTTOM_UP).iterator()) {
        file as File
        // A file already gone counts as deleted. delete() sits left of &&, so it still runs after
        // an earlier failure.
        success = (file.delete() || !file.exists()) && success
    }
    return success
}
