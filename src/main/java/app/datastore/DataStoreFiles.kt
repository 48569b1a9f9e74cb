package app.datastore

import android.content.Context
import java.io.File

/**
 * Returns the DataStore file associated with the given [fileName], as a [File] object.
 */
fun Context.dataStoreFile(fileName: String): File {
    // Uses the application context's files dir, so every caller gets the same path.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
