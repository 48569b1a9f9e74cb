/*
 * Gson model for a payload holding an optional list of errors.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import au.com.valrevan.helper.Error
import java.io.Serializable

data class MFAPayloadErrorResponse(
        @SerializedName("errors")
        var errors: List<Error>? = null
): Serializable
