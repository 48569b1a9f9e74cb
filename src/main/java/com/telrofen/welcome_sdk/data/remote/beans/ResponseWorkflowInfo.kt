package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A response whose values no caller reads: the call's success is its result. */
class ResponseWorkflowInfo {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseWorkflowInfo {
            JSONObject(body.string())
            return ResponseWorkflowInfo()
        }
    }
}
