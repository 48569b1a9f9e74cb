/*
 * Reports successful verification to the listener and ignores the emitted string.
 */
package com.telrofen.welcome_sdk

private class VerifyClientIdSuccess(private val listener: IncodeWelcome.VerifyListener) : (String) -> Unit {

    override fun invoke(result: String) {
        onSuccess()
    }

    private fun onSuccess() {
        listener.onVerified()
    }
}
