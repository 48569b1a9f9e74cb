/*
 * Stateless reader that pulls codes, action codes and messages out of an ErrorResponse. Every
 * method accepts a null response and returns an empty list or the fallback message instead of
 * failing.
 */
package com.valrevan.service.api

class ErrorResponseHelper {

    fun getErrorCodes(response: ErrorResponse?): List<String> {
        return response?.errorList?.mapNotNull { it.code } ?: emptyList()
    }

    fun getErrorsCodes(response: ErrorResponse?): List<String> {
        return response?.errorsList?.mapNotNull { it.code } ?: emptyList()
    }

    fun getErrorActionCodes(response: ErrorResponse?): List<String> {
        return response?.errorList?.mapNotNull { it.actionCode } ?: emptyList()
    }

    /**
     * Codes under "errors" are preferred. Codes under "error" are used only when "errors" yields
     * none, whether the list is null, empty or every code is null.
     */
    fun getPayIdErrorCodes(response: ErrorResponse?): List<String> {
        val errorsListCodes = getErrorsCodes(response)
        return if (errorsListCodes.isNotEmpty()) errorsListCodes else getErrorCodes(response)
    }

    fun getMfaDataErrorCodes(response: ErrorResponse?): List<String> {
        return response?.mfaPayloadError
            ?.errorList()?.mapNotNull { it.code } ?: emptyList()
    }

    /**
     * This returns the message of the first error whose code matches. If no error matches, or the
     * match has a null message, it returns the fallback text.
     */
    fun getErrorMessageForErrorCode(errorCode: String, response: ErrorResponse?): String {
        return response?.errorList?.find{ errorCode == it.code }?.message ?: MESSAGE_SERVER_ERROR_WITH_NO_RESPONSE
    }

    /**
     * Only errorList is read; errorsList is ignored. Non-null actionDesc values are joined with
     * newlines, so descs "A", null, "B" give "A\nB". If none exist, the fallback message is
     * returned.
     */
    fun getGenericError(response: ErrorResponse?): String {
        val message = StringBuilder()
        if (response?.errorList != null && response.errorList!!.isNotEmpty()) {
            for (error in response.errorList!!) {
                if (error.actionDesc != null) {
                    if (message.toString().isNotEmpty()) {
                        message.append("\n")
                    }
                    message.append(error.actionDesc)
                }
            }
        }
        if (message.isEmpty()) {
            message.append(MESSAGE_SERVER_ERROR_WITH_NO_RESPONSE)
        }
        return message.toString()
    }

    companion object {
        const val MESSAGE_SERVER_ERROR_WITH_NO_RESPONSE = "Sorry! Something went wrong. Please try again later."
    }
}

/**
 * The codes of this response's error list, as [ErrorResponseHelper.getErrorCodes] reads them.
 */
fun ErrorResponse.getErrorCodes(): List<String> = ErrorResponseHelper().getErrorCodes(this)
