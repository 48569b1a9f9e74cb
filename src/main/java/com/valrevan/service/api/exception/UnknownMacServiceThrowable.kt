/*
 * Unknown-error exception whose three constructors forward to MacServiceThrowable; the no-message
 * and HTTP-detail forms supply the fixed default message, while the string form uses the caller's
 * own text.
 */
package com.valrevan.service.api.exception

/**
 * Exception thrown when an unknown service error occurs
 */
open class UnknownMacServiceThrowable : MacServiceThrowable {

    constructor(e: Throwable? = null) : super(MESSAGE_SERVICE_ERROR_UNKNOWN, e)

    constructor(error: String, e: Throwable? = null) : super(error, e)

    constructor(httpStatusCode: Int, errorType: String?, url: String?, e: Throwable? = null) : super(httpStatusCode, errorType, url, MESSAGE_SERVICE_ERROR_UNKNOWN, e)

    companion object {

        private const val MESSAGE_SERVICE_ERROR_UNKNOWN = "Unknown service error!"
    }
}
