package datashare

import android.content.Context
import android.net.Uri

/**
 * Reads the shared values from the content provider of the bank's app ([AUTHORITY]), a row for
 * each value with its name in the first column and the value in the second. When that app is not
 * installed, or shares nothing, [fetchData] reports it through onError.
 */
class DataShareConnection(private val context: Context) : DataShareSource {

    override fun fetchData(onData: (Map<String, String>) -> Unit, onError: (Throwable) -> Unit) {
        val values = HashMap<String, String>()
        try {
            val cursor = context.contentResolver.query(SHARED_VALUES, null, null, null, null)
            if (cursor == null) {
                onError(IllegalStateException("no data is shared by $AUTHORITY"))
                return
            }
            cursor.use {
                while (it.moveToNext()) {
                    val name: String? = it.getString(0)
                    val value: String? = it.getString(1)
                    if (name != null && value != null) values[name] = value
                }
            }
        } catch (e: RuntimeException) {
            onError(e)
            return
        }
        onData(values)
    }

    companion object {
        const val AUTHORITY = "au.com.valrevan.datashare"
        val SHARED_VALUES: Uri = Uri.parse("content://$AUTHORITY/values")
    }
}
