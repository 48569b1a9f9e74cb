/*
 * Keeps an Android Context and a PrimitiveConfigStore alongside entry points that take an API URL,
 * with or without a version.
 */
package app.channel

import android.content.Context
import app.payment2.PrimitiveConfigStore
class ApiUrlManager constructor(
    private val context: Context,
    private val appRepository: PrimitiveConfigStore
) {

    fun setApiUrl(apiUrl: String) {

    }

    fun setApiUrlWithVersion(apiUrl: String, version: Int) {

    }

    companion object

    private val retryCounts = HashMap<String, Int>()

}
