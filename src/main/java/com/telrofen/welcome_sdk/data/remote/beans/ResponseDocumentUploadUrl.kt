package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a document to sign is uploaded to. */
class ResponseDocumentUploadUrl(val url: String?) {
    companion object : ResponseMapper<ResponseDocumentUploadUrl> {
        override fun map(body: ResponseBody) = ResponseDocumentUploadUrl(JSONObject(body.string()).optString("url"))
    }
}
