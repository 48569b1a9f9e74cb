package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Whether the tax id (RFC) is valid. */
class ResponseValidateRfc(val valid: Boolean) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody) = ResponseValidateRfc(JSONObject(body.string()).optBoolean("valid"))
    }
}
