package auth.biometric

/**
 * Callback used to get the result of the Biometric Authentication
 */
interface BiometricAuthenticatorCallbackV2 {
    /**
     * Called when biometric authentication succeeds
     */
    fun onAuthenticated()

    /**
     * Called when biometric authentication returns an error
     */
    fun onError(reason: CancelReason)

    /**
     * Used to indicate the reason of the error been returned
     */
    enum class CancelReason {
        // Covers user cancel, system cancel and the negative button; every other error code maps
        // to OTHER.
        USER_CANCELLED,
        OTHER
    }
}
