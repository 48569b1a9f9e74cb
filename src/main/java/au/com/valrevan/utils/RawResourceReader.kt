/*
 * Reads a raw resource fully as UTF-8 text, closing the stream afterwards.
 */
package au.com.valrevan.utils

import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.BufferedReader

fun Resources.readRawResource(@RawRes id: Int): String {
    return openRawResource(id).bufferedReader().use(BufferedReader::readText)
}
