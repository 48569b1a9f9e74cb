/*
 * Signals a corrupted session; the no-argument and HTTP-detail constructors use the fixed
 * re-register message, while the string constructor uses the caller's text.
 */
package com.valrevan.service.api.exception

class CorruptedSessionMacServiceThrowable : MacServiceThrowable {
    constructor() : super(
        MESSAGE_SESSION_TIME_OUT
    )

    constructor(error: String) : super(error)
    constructor(
        httpStatusCode: Int, errorType: String?, url: String?
    ) : super(httpStatusCode, errorType, url, MESSAGE_SESSION_TIME_OUT)

    companion object {
        private const val MESSAGE_SESSION_TIME_OUT = "Session corrupted, please register again!"
    }
}
