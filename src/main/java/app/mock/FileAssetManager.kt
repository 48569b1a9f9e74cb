/*
 * Reads files from the app's bundled assets under a fixed directory, either as UTF-8 text or as
 * raw bytes, and lists asset entries. When a read fails and fallback is requested, both readers
 * retry once with default.json in the same first-level folder. They pass false on that retry so it
 * cannot recurse. If the retry also fails, a FileNotFoundException naming the file is thrown.
 */
package app.mock

import android.content.Context
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class FileAssetManager(private val context: Context, private val directory: String) : FileManager {

    @Throws(FileNotFoundException::class)
    override fun read(fileName: String, usePathFallback: Boolean): String {
        var streamReader: InputStreamReader? = null
        try {
            val stream = context.assets.open(directory + "/" + fileName)
            streamReader = InputStreamReader(stream, utf8)

            val buffer = CharArray(2048)
            var size: Int
            val stringBuilder = StringBuilder()
            // The stream is read in chunks of 2048 chars until read returns -1.
            size = streamReader.read(buffer, 0, buffer.size)
            while (size >= 0) {
                stringBuilder.append(buffer, 0, size)
                size = streamReader.read(buffer, 0, buffer.size)
            }
            return stringBuilder.toString()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            // Names that already contain default.json are not retried, so a missing default ends
            // in the exception below.
            if (usePathFallback && !fileName.contains("default.json")) {
                // This keeps the name up to and including the first slash: user/list.json becomes
                // user/default.json, and a name with no slash becomes just default.json.
                val path = fileName.substring(0, fileName.indexOf('/') + 1);
                return read(path + "default.json", false)
            } else {
                throw FileNotFoundException("Can not find file '$directory / $fileName'")
            }
        } finally {
            try {
                // Closing the reader also closes the asset stream under it. A failure on close is
                // swallowed so it cannot replace the result or the original error.
                streamReader?.close()
            } catch (ex: IOException) {
                // ignored
            }

        }
    }

    override fun listFiles(path: String?): Array<String>? {
        try {
            // A null or empty path lists the base directory itself.
            val dir = directory + (if (path.isNullOrEmpty()) "" else "/" + path)
            return context.assets.list(dir)
        } catch (e: IOException) {
            // Asset listing errors surface as unchecked exceptions instead of as an IOException.
            throw RuntimeException(e)
        }

    }

    @Throws(FileNotFoundException::class)
    override fun readBytes(fileName: String, usePathFallback: Boolean): ByteArray {
        var stream: InputStream? = null
        try {
            stream = context.assets.open(directory + "/" + fileName)
            return stream.readBytes()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            if (usePathFallback && !fileName.contains("default.json")) {
                val path = fileName.substring(0, fileName.indexOf('/') + 1);
                return readBytes(path + "default.json", false)
            } else {
                throw FileNotFoundException("Can not find file '$directory / $fileName'")
            }
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }


    companion object {
        private val utf8 = Charset.forName("UTF-8");
        private val TAG = "FileAssetManager"
    }

}
