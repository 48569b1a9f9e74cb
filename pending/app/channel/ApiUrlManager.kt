package app.channel

import android.content.Context
import app.payment2.AppRepository

class ApiUrlManager constructor(
    private val context: Context,
    private val appRepository: AppRepository
) {

    fun setApiUrl(apiUrl: String) {

    }

    fun setApiUrlWithVersion(apiUrl: String, version: Int) {

    }

    companion object

    private val retryCounts = HashMap<String, Int>()

}
