package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The answer to an ID side upload: the error it failed with, if any, and the side's scan type. */
class ResponseIdScan(val error: Throwable?, val scanType: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseIdScan =
            ResponseIdScan(null, JSONObject(body.string()).optString("scanType"))
    }
}
