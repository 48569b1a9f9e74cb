/*
 * Declares the PIN and biometric login events that a presenter bound to EnterPinView must handle.
 * Subclasses supply the actual flow.
 */
package app.login2

import au.com.valrevan.mvp.Presenter
import au.com.valrevan.repository.support.model.UserBusinessChannel
import pin.view.EnterPinView

abstract class PinLoginPresenter : Presenter<EnterPinView>() {
    abstract fun onFallbackClicked()
    abstract fun onBiometricFailed()
    abstract fun onBiometricSucceeded()
    abstract fun onLoginWithBiometric(
        username: String? = null,
        userBusinessChannel: UserBusinessChannel? = null,
        logout: Boolean = false
    )
    /**
     * Overrides inherit these defaults and cannot redeclare them. Because pin follows defaulted
     * parameters, callers must pass it by name or supply every earlier argument.
     */
    abstract fun onPinEntered(
        username: String? = null,
        userBusinessChannel: UserBusinessChannel? = null,
        pin: String,
        logout: Boolean = false
    )
    abstract fun onPinCancelled()
}
