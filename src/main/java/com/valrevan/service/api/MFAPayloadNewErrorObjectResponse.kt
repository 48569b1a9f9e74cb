/*
 * Gson model for a payload whose single error object may be absent.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import au.com.valrevan.helper.Error
import java.io.Serializable

data class MFAPayloadNewErrorObjectResponse(
        @SerializedName("error")
        val error: Error? = null
) : Serializable
