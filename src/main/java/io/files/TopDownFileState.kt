package io.files

import java.io.File

/**
 * This class is used to implement top-down file traversal step.
 * Directories are visited before its subdirectories and files.
 */
class TopDownFileState(
    val walker: FileTreeIterator,
    root: File
) : FileWalkState(root) {

    var rootVisited = false
    var children: Array<File?>? = null
    var childIndex = 0

    override fun nextFile(): File? {
        // The root is returned first, before its listing is read.
        if (!rootVisited) {
            rootVisited = true
            return root
        } else if (children != null && childIndex < children!!.size) {
            return children!![childIndex++]
        } else if (children == null) {
            // The listing is read once the root has been returned; a null or empty result ends
            // this state after the root.
            children = root.listFiles()
            // if startNode is not a directory then it is treated as a file (is empty)
            if (children.isNullOrEmpty()) {
                return null
            }
            return children!![childIndex++]
        } else {
            return null
        }
    }

}
