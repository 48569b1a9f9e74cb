/*
 * Forwards any Throwable from client-id verification, unchanged, to the listener's onError.
 */
package com.telrofen.welcome_sdk

private class VerifyClientIdError(private val listener: IncodeWelcome.VerifyListener) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onError(error)
    }

    private fun onError(error: Throwable) {
        listener.onError(error)
    }
}
