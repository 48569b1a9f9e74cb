package app.changepin.presenter

import au.com.valrevan.mvp.Presenter
import credentials.ForgottenCredentialsView

/**
 * The change-PIN screen's presenter: each PIN entered on the keypad comes to [submitPin].
 */
abstract class ChangePinPresenter : Presenter<ForgottenCredentialsView>() {
    abstract fun submitPin(pin: String)
}
