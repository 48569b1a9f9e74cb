package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The combined consent the server holds for a flow: its title, its terms (markdown) and the
 * consents the user checks on the screen. The keys are plain words (the SDK's own are in no file).
 */
class ResponseCombinedConsent(
    val title: String,
    val terms: String,
    val consents: List<Consent>,
) {
    /** One consent: the id it is signed under, its text (markdown), and whether it may stay unchecked. */
    class Consent(val id: String, val text: String, val isOptional: Boolean)

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseCombinedConsent {
            val json = JSONObject(body.string())
            val items = json.optJSONArray("consents")
            val consents = (0 until (items?.length() ?: 0)).map { index ->
                val item = items!!.getJSONObject(index)
                Consent(item.getString("id"), item.optString("text"), item.optBoolean("optional"))
            }
            return ResponseCombinedConsent(json.optString("title"), json.optString("terms"), consents)
        }
    }
}
