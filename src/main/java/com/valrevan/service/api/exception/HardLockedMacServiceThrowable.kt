/*
 * Unauthenticated error, status 401, whose message is always the fixed account-locked text.
 */
package com.valrevan.service.api.exception

class HardLockedMacServiceThrowable : UnAuthenticatedMacServiceThrowable(MESSAGE) {
    companion object {
        private const val MESSAGE = "Your account has been locked"
    }
}
