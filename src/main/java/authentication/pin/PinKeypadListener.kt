package authentication.pin

import au.com.valrevan.mvp.MvpView
import au.com.valrevan.widget.Keypad
import auth.biometric.BiometricAuthenticatorCallback
import auth.biometric.BiometricAuthenticatorCallbackV2

/**
 * The PIN screen as its presenter sees it, and as its keypad and biometric prompts call it back.
 */
interface PinKeypadListener : MvpView, Keypad.KeypadListener, BiometricAuthenticatorCallback, BiometricAuthenticatorCallbackV2 {
    fun showPinScreen(title: String?, animatePin: Boolean)
    fun onErrorClosed()
    fun onBiometricError()
    fun onBiometricDismissed()
    fun onStartBiometric()
    fun onBiometricChanged(enabled: Boolean)
    fun hideDisclaimer()
    fun showDisclaimer(disclaimer: String)
    fun showBiometricSettings()
}
