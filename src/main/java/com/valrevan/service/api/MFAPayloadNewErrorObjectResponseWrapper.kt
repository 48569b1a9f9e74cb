/*
 * Gson wrapper nesting the single-error payload under response_payload; both levels are nullable.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFAPayloadNewErrorObjectResponseWrapper(
        @SerializedName("response_payload")
        val responsePayload: MFAPayloadNewErrorObjectResponse? = null
) : Serializable
