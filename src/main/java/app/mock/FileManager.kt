/*
 * Reads named files as text or bytes and lists directory entries. Both read methods default
 * usePathFallback to true, so callers must opt out explicitly.
 */
package app.mock

import java.io.FileNotFoundException

interface FileManager {

    @Throws(FileNotFoundException::class)
    fun read(fileName: String, usePathFallback: Boolean = true): String?
    fun listFiles(path: String?): Array<String>?

    @Throws(FileNotFoundException::class)
    fun readBytes(fileName: String, usePathFallback: Boolean = true): ByteArray
}
