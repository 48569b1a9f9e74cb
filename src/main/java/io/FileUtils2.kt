package io

import java.io.File

internal open class FileUtils2 : FileTraversal() {

    /**
     * delete() runs before && res, so one failure never stops later deletes; a file already gone
     * counts as success.
     */
    companion object {

        /**
         * Deletes a file.
         * If [File] is a directory, deletes it and all sub-directories.
         * Every file is tried, even after one could not be deleted.
         *
         * @return `true` if delete was successful.
         */
        fun File.deleteRecursively(): Boolean =
            walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }

        /**
         * This file's name without an extension, or an empty string if it has no '.'.
         */
        fun File.nameWithoutExtension(): String = name.substringBeforeLast('.', "")
    }
}
