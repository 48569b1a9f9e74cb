package app.biometric.ui

/**
 * Callback the host activity implements to receive the biometric screen's use or skip choice.
 */
interface BiometricListener {

    fun onUseBiometric()

    fun onSkipBiometric()
}
