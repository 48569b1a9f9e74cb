/*
 * Reads the event's id from the response JSON. A missing id becomes an empty string, and malformed
 * JSON throws JSONException.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The answer to one interview event. */
class ResponseInterviewEventsSingle(val id: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody) = ResponseInterviewEventsSingle(JSONObject(body.string()).optString("id"))
    }
}
