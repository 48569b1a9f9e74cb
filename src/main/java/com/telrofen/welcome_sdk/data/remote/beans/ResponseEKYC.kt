package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The eKYC checks' answer: the checks the server ran (the key is named after the member, as the
 * SDK's own keys are hidden).
 */
class ResponseEKYC(private val resultChecks: JSONArray = JSONArray()) {

    fun getResultChecks(): JSONArray = resultChecks

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYC {
            val json = JSONObject(body.string())
            return ResponseEKYC(json.optJSONArray("resultChecks") ?: JSONArray())
        }
    }
}
