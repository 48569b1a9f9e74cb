/*
 * Abstract base for presenters of a PIN keypad view that also offer biometric login; it holds
 * enablement flags and prompt texts fixed at construction, and each biometric action is left to
 * subclasses.
 */
package app.biometric

import au.com.valrevan.mvp.Presenter
import authentication.pin.PinKeypadListener

abstract class BiometricPresenter(
    val isBiometricEnabled: Boolean,
    val isBiometricRequired: Boolean,
    val primaryText: String?,
    val secondaryText: String?
) : Presenter<PinKeypadListener>() {

    abstract fun shouldShowThumbEntry(): Boolean
    abstract fun disableBiometric()
    abstract fun enableBiometric()
    abstract fun onBiometricTapped()
    abstract fun resetBiometric()
    abstract fun showBiometricState()
}
