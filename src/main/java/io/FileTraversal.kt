package io

import java.io.File

internal open class FileTraversal : FileReaders() {

    /**
     * walkBottomUp is walk with BOTTOM_UP; deleteRecursively in FileUtils2 depends on it.
     */
    companion object {
        /**
         * Returns a [FileWalker] to traverse the contents of this directory
         * in the specified [direction].
         *
         * @param direction either [TraversalOrder.TOP_DOWN] or [TraversalOrder.BOTTOM_UP].
         */
        fun File.walk(direction: TraversalOrder): FileWalker =
            FileWalker(this, direction)

        /**
         * Returns a [FileWalker] to traverse the contents of this directory
         * in `BOTTOM_UP` direction.
         */
        fun File.walkBottomUp(): FileWalker =
            walk(TraversalOrder.BOTTOM_UP)
    }
}
