package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The session that omni/start opens or resumes: its token and interview, and the opt-in settings.
 * Keys are the field names (the SDK's own key names are not in the tree).
 */
class ResponseOnboardingStart(
    val token: String?,
    val interviewId: String?,
    val interviewCode: String?,
    val isOptInEnabled: Boolean,
    val optInCompanyName: String?
) {
    companion object : ResponseMapper<ResponseOnboardingStart> {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseOnboardingStart = JSONObject(body.string()).run {
            ResponseOnboardingStart(
                optString("token"), optString("interviewId"), optString("interviewCode"),
                optBoolean("optInEnabled"), optString("optInCompanyName")
            )
        }

        override fun map(body: ResponseBody): ResponseOnboardingStart = parse(body)

        /** The members its callers reach by number: 1 the interview code, 2 the interview id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selectorComplement: Int, identity: Int): Any? {
            val response = args[0] as ResponseOnboardingStart
            return when (selector + selectorComplement) {
                1 -> response.interviewCode
                2 -> response.interviewId
                else -> throw IllegalArgumentException("No member " + (selector + selectorComplement))
            }
        }
    }
}
