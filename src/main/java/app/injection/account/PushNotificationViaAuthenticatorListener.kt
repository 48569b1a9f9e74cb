/*
 * Declares two argument-free callbacks: openAuthenticator and cancelAuthenticator.
 */
package app.injection.account

interface PushNotificationViaAuthenticatorListener {

    fun openAuthenticator()

    fun cancelAuthenticator()
}
