/*
 * Error body that Gson parses from a failed call. It keeps lists from both the "error" and
 * "errors" keys plus an MFA payload under "data", and supplies MacError's genericError through
 * ErrorResponseHelper.
 */
package com.valrevan.service.api

import au.com.valrevan.helper.Error

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.error.MacError

import java.io.Serializable

class ErrorResponse : MacError, Serializable {

    @SerializedName("error")
    var errorList: MutableList<Error>? = null

    @SerializedName("errors")
    var errorsList: MutableList<Error>? = null

    @SerializedName("data")
    var mfaPayloadError: MFAPayloadErrorResponseWrapper? = null

    /**
     * The hash uses errorList and falls back to errorsList only when errorList is null. equals
     * ignores mfaPayloadError, so responses that differ only in MFA data compare equal.
     */
    override fun hashCode(): Int = errorList?.hashCode() ?: errorsList?.hashCode() ?: 0
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is ErrorResponse
                    && errorList == other.errorList
                    && errorsList == other.errorsList
    }

    override val genericError: String get() = ErrorResponseHelper().getGenericError(this)
}
