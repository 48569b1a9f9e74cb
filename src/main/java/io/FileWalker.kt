package io

import java.io.File

/**
 * The files under [start] (itself included), directories listed before their contents for
 * [TraversalOrder.TOP_DOWN] and after them for [TraversalOrder.BOTTOM_UP].
 */
class FileWalker(private val start: File, private val direction: TraversalOrder) : Sequence<File> {
    override fun iterator(): Iterator<File> {
        val files = ArrayList<File>()
        collect(start, files)
        return files.iterator()
    }

    private fun collect(file: File, into: MutableList<File>) {
        if (direction == TraversalOrder.TOP_DOWN) into.add(file)
        if (file.isDirectory) file.listFiles()?.forEach { collect(it, into) }
        if (direction == TraversalOrder.BOTTOM_UP) into.add(file)
    }
}
