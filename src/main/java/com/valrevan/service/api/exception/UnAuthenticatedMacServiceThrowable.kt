/*
 * Unauthenticated error fixed to HTTP 401, defaulting to a session-timeout message when none is
 * given.
 */
package com.valrevan.service.api.exception

open class UnAuthenticatedMacServiceThrowable(
    message: String = MESSAGE_SESSION_TIME_OUT
) : MacServiceThrowable(401, null, null, message) {

    companion object {
        private const val MESSAGE_SESSION_TIME_OUT = "Session timed out, please relogin!"
    }
}
