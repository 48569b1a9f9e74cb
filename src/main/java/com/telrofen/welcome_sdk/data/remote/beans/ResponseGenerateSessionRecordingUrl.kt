package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a session recording is uploaded to, and where it is kept afterwards. */
class ResponseGenerateSessionRecordingUrl(val recordingUrl: String?, val uploadUrl: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseGenerateSessionRecordingUrl = JSONObject(body.string()).run {
            ResponseGenerateSessionRecordingUrl(optString("recordingUrl"), optString("uploadUrl"))
        }
    }
}
