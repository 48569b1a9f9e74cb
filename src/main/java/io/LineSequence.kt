package io

import java.io.BufferedReader
import java.util.NoSuchElementException

private class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            private var nextValue: String? = null
            private var done = false

            override fun hasNext(): Boolean {
                // done stops reading once readLine has returned null, so end of stream is not read
                // again.
                if (nextValue == null && !done) {
                    nextValue = reader.readLine()
                    if (nextValue == null) done = true
                }
                return nextValue != null
            }

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                // Clearing nextValue makes the next hasNext read a fresh line.
                val answer = nextValue
                nextValue = null
                return answer!!
            }
        }
    }
}

/**
 * Reader-side line helpers that [FileReaders] hands its readers to.
 */
internal object MfaRepository {
    /**
     * Reads [reader] line by line, calling [action] on each line, and closes it when done.
     */
    fun forEachLine(reader: BufferedReader, action: (String) -> Unit) {
        reader.use { LineSequence(it).forEach(action) }
    }
}
