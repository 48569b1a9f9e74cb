/*
 * Error callback for API-key verification that passes the throwable unchanged to the
 * VerifyListener.
 */
package com.telrofen.welcome_sdk

internal class IncodeWelcomeVerifyApiKey2(private val listener: IncodeWelcome.VerifyListener) :
    Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
