package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/** A workflow of the account, as omni/workflow/search lists it; no caller reads its values. */
class Workflow {
    companion object {
        @JvmStatic
        fun parseWorkflowOrNull(json: JSONObject?): Workflow? = json?.let { Workflow() }
    }
}
