package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** An onboarding flow of the account (deprecated API); no caller reads its values. */
class Flow {
    companion object {
        @JvmStatic
        fun parseFlowOrNull(json: JSONObject?): Flow? = json?.let { Flow() }
    }
}
