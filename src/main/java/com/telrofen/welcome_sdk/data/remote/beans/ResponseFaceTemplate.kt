/*
 * Reads the template, its key and its details from the body's JSON object. optString turns each
 * missing key into an empty string rather than null.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A stored face template of a customer. */
class ResponseFaceTemplate(val template: String?, val templateKey: String?, val details: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseFaceTemplate = JSONObject(body.string()).run {
            ResponseFaceTemplate(optString("template"), optString("templateKey"), optString("details"))
        }
    }
}
