package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A response whose values no caller reads: the call's success is its result. */
class ResponseDeviceFingerprint {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseDeviceFingerprint {
            JSONObject(body.string())
            return ResponseDeviceFingerprint()
        }
    }
}
