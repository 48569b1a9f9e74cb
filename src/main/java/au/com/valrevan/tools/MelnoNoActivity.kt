/*
 * Shows the latest API counter logs in a Compose screen. On creation it reads the newest
 * successful and errored counter CSV files from app storage, turns each data row into a
 * header-to-value map, and passes both lists, with a finish callback, to MelnoNoScreen. The two
 * loaders only append to the activity's lists, so they must run before setContent reads them.
 */
package au.com.valrevan.tools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.melnono.MelnoNoScreen
import app.theme.AppTheme
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Hosts [MelnoNoScreen] — the table of API counter CSV rows
 * (successful + errored). The newest CSVs are parsed in `onCreate` and handed
 * to the composable as `List<Map<String, String>>`; its back callback
 * finishes the activity.
 */
class MelnoNoActivity : AppCompatActivity() {

    private val melnoNo = mutableListOf<Map<String, String>>()
    private val errorMelnoNo = mutableListOf<Map<String, String>>()

    companion object MelnoNoLauncher {
        fun intent(context: Context): Intent = Intent(context, MelnoNoActivity::class.java)
    }

    private fun loadErrorMelnoNo() {
        // Picks the most recently modified file whose name matches the prefix and suffix; a
        // missing directory or no matching file leaves the list empty.
        val csvFile = filesDir?.listFiles { _, name ->
            name.startsWith("ErrorApiCounterLog_") && name.endsWith(".csv")
        }?.maxByOrNull { it.lastModified() }

        if (csvFile != null && csvFile.exists()) {
            try {
                val valuesList = csvFile.readLines()
                if (valuesList.isNotEmpty()) {
                    // The first line holds the column headers
                    val headers = valuesList.first().split(",").map { it.trim() }
                    valuesList.drop(1).forEach {
                        val values = it.split(",").map { it.trim() }
                        // zip stops at the shorter list, so a row with fewer fields than headers
                        // loses its trailing columns and extra fields are dropped; for example,
                        // headers a,b,c with row 1,2 give {a=1, b=2}.
                        errorMelnoNo.add(headers.zip(values).toMap())
                    }
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    private fun loadMelnoNo() {
        // Same selection as the error loader but for ApiCounterLog_ files; an ErrorApiCounterLog_
        // name does not start with this prefix, so the two lists never share a file.
        val csvFile = filesDir?.listFiles { _, name ->
            name.startsWith("ApiCounterLog_") && name.endsWith(".csv")
        }?.maxByOrNull { it.lastModified() }

        if (csvFile != null && csvFile.exists()) {
            try {
                val valuesList = csvFile.readLines()
                if (valuesList.isNotEmpty()) {
                    // The first line holds the column headers
                    val headers = valuesList.first().split(",").map { it.trim() }
                    valuesList.drop(1).forEach {
                        val values = it.split(",").map { it.trim() }
                        melnoNo.add(headers.zip(values).toMap())
                    }
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadMelnoNo()
        loadErrorMelnoNo()

        setContent {
            AppTheme {
                MelnoNoScreen(
                    melnoNoData = melnoNo,
                    errorApiCounterData = errorMelnoNo,
                    onBackClick = { finish() }
                )
            }
        }
    }
}
