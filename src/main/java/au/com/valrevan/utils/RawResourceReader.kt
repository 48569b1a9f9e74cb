package au.com.valrevan.utils

import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.BufferedReader

/**
 * Decodes the whole resource as UTF-8 and closes the stream even on failure.
 */
fun Resources.readRawResource(@RawRes id: Int): String {
    return openRawResource(id).bufferedReader().use(BufferedReader::readText)
}

/** The services call the reader in its static form, with the resources first. */
object RawResourceReader {
    @JvmStatic
    fun readRawResource(resources: Resources, @RawRes id: Int): String = resources.readRawResource(id)
}
