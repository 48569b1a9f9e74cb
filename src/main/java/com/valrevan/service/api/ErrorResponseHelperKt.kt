/*
 * Kotlin helpers for reading error codes from an ErrorResponse and pulling the MFA error out of a
 * raw JSON error body.
 */
package com.valrevan.service.api

import app.provider.Serializer

/**
 * This checks "error" codes first and uses "errors" only when that is empty, the opposite priority
 * to getPayIdErrorCodes.
 */
val ErrorResponse.errorCodes: List<String>
    get() {
        val errorHelper = ErrorResponseHelper()
        return errorHelper.getErrorCodes(this).takeIf { it.isNotEmpty() }
            ?: errorHelper.getErrorsCodes(this)
    }

/**
 * Any exception thrown while deserializing, or a null anywhere along the chain, gives null.
 */
fun getMfaPayloadNewErrorObject(serializer: Serializer, errorResponseJson: String) = runCatching {
    serializer.deserialize(
        MFANewErrorResponse::class.java,
        errorResponseJson
    ).mfaPayloadError?.responsePayload?.error
}.getOrNull()
