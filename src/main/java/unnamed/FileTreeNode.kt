package unnamed

import java.nio.file.Path

/** A node of the file system tree. */
internal class FileTreeNode(
    /** The path of this file. */
    val path: Path,
    /** The key of this file, or `null`. */
    val key: Any?,
    /** The parent node. */
    val parent: FileTreeNode?,
) {
    /** The iterator for children. */
    var children: Iterator<FileTreeNode>? = null
}
