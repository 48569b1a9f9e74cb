package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A response whose values no caller reads: the call's success is its result. */
class ResponseAddNOM151Archive {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAddNOM151Archive {
            JSONObject(body.string())
            return ResponseAddNOM151Archive()
        }
    }
}
