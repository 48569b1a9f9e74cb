package io

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

internal open class FileReaders : FileWalkerBase() {

    /**
     * Each call opens a new reader; a missing or unreadable file makes FileInputStream throw.
     */
    companion object {
        /**
         * Reads file line by line using the specified [charset] and do some [action] on each line.
         */
        fun forEachLine(file: File, charset: Charset, action: (String) -> Unit) =
            MfaRepository.forEachLine(BufferedReader(InputStreamReader(FileInputStream(file), charset)), action)

        /**
         * Reads file line by line using the specified [charset] and return its lines as a list.
         *
         * See [BufferedReader.readLine].
         */
        fun readLines(file: File, charset: Charset = Charsets.UTF_8): List<String> {
            val result = ArrayList<String>()
            // The whole file ends up in memory; lines exclude terminators, as readLine strips
            // them.
            forEachLine(file, charset) { result.add(it) }
            return result
        }
    }
}
