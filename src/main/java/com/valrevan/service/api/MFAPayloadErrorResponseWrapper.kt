/*
 * Gson wrapper that nests the error-list payload under the response_payload key and exposes its
 * errors.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MFAPayloadErrorResponseWrapper(
        @SerializedName("response_payload")
        private var responsePayload: MFAPayloadErrorResponse? = null
): Serializable {
    /**
     * Falls back to an empty list when either the payload or its errors are absent, so callers
     * never receive null.
     */
    fun errorList() = responsePayload?.errors
            ?: emptyList()
}
