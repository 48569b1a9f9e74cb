/*
 * Reads the upload url from the body's JSON. optString turns a missing url into an empty string,
 * so parse never returns null.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where an external screenshot is uploaded to. */
class ResponseExternalScreenGenerateUploadUrl(val url: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody) = ResponseExternalScreenGenerateUploadUrl(JSONObject(body.string()).optString("url"))
    }
}
