package io.files

import java.io.File

/**
 * This class is intended to implement the bottom-up file traversal step.
 * When it first visits a directory, it yields all the subdirectories for processing,
 * but postpones processing the directory itself until all of the subdirectories are processed.
 */
class BottomUpFileState(
    val walker: FileTreeIterator,
    root: File
) : FileWalkState(root) {

    var rootVisited = false
    var children: Array<File?>? = null
    var childIndex = 0
    var listFailed = false

    override fun nextFile(): File? {
        // listFailed keeps a null listFiles result, as for a plain file, from being retried on
        // every call.
        if (!listFailed && children == null) {
            children = root.listFiles()
            if (children == null) listFailed = true
        }
        if (children != null && childIndex < children!!.size)
            return children!![childIndex++]
        // The root comes only after every listed child, so children precede their parent.
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        return null
    }

}
