/*
 * Contract for PIN setup presenters bound to an MvpScreenView: submit a PIN, and enable or disable
 * login.
 */
package app.pin.setup

import app.mvp.MvpScreenView
import au.com.valrevan.mvp.Presenter

abstract class PinSetupBasePresenter : Presenter<MvpScreenView>() {
    abstract fun enableLogin()
    abstract fun disableLogin()
    abstract fun submitPin(pin: String)
}
