/*
 * Signals a locked account; the no-argument and HTTP-detail constructors use the fixed locked
 * message, while the string constructor uses the caller's text.
 */
package com.valrevan.service.api.exception

class AccountLockedThrowable : MacServiceThrowable {
    companion object {
        private const val MESSAGE_ACCOUNT_LOCKED = "Mac has been locked"
    }

    constructor() : super(MESSAGE_ACCOUNT_LOCKED)

    constructor(error: String) : super(error)

    constructor(
        httpStatusCode: Int,
        errorType: String,
        url: String
    ) : super(httpStatusCode, errorType, url, MESSAGE_ACCOUNT_LOCKED)
}
