package app.util.uri

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import timber.log.Timber
import java.io.File

object UriHelper {
    private const val TAG = "UriHelper"

    @JvmStatic
    fun getFileName(uri: Uri?, contentResolver: ContentResolver): String? {
        if (uri == null) return null

        val uriString = uri.toString()
        val myFile = File(uriString)
        var displayName: String? = null

        var cursor: Cursor? = null
        if (uriString.startsWith("content://")) {
            try {
                cursor = contentResolver.query(uri, null, null, null, null)

                if (cursor != null && cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) {
                        displayName = cursor.getString(idx)
                    } else {
                        // The catch below takes this exception, so a missing column is logged and
                        // the method returns null.
                        throw IndexOutOfBoundsException("The index have to be >= 0: $idx")
                    }
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error while fetching file display name")
            } finally {
                // Runs on success, on failure and on an empty cursor, so the cursor is always
                // released.
                cursor?.close()
            }
        } else if (uriString.startsWith("file://")) {
            displayName = myFile.name
        }
        return displayName
    }
}
