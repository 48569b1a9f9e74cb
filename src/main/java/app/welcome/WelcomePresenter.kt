/*
 * Contract for the welcome screen presenter bound to a DisclaimerView: data-share subscription,
 * screen tracking, mac storage and auth-code saving.
 */
package app.welcome

import au.com.valrevan.mvp.Presenter
import view.DisclaimerView

abstract class WelcomePresenter : Presenter<DisclaimerView>() {
    abstract fun subscribeToDataShare()
    abstract fun trackWelcomeScreen()
    abstract fun setMac(mac: String)
    abstract fun saveAuthCode(authCode: String?)
}
