package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * One module of the flow configuration, as the server lists it. Its keys are hidden and no file
 * reads a member of it, so parsing stops here (see README).
 */
class Module private constructor() {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject): Module =
            throw UnsupportedOperationException("The keys of a flow module are hidden")
    }
}
