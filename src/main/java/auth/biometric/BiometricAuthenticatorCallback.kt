package auth.biometric

/**
 * Callback used to get the result of the Biometric Authentication
 */
interface BiometricAuthenticatorCallback {
    /**
     * Called when biometric authentication is cancelled
     */
    fun onCancelled()

    /**
     * Called when biometric authentication succeeds
     */
    fun onAuthenticated()
}
