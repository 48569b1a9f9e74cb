/*
 * Generic Gson reply holding a status string and a typed response_payload, both nullable.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

open class MfaActivityConfirmedDto<T>(
        @SerializedName("status") val status: String? = null,
        @SerializedName("response_payload") val response: T? = null)
