/*
 * Declares the events a LoginView-bound sign-in presenter must handle, from credential entry and
 * tab or account choice to help, registration and logout. Subclasses define the behaviour.
 */
package app.login2

import au.com.valrevan.mvp.Presenter
import contract.LoginView

abstract class SignInPresenter : Presenter<LoginView>() {
    abstract fun onPasswordEntered(password: String)
    abstract fun onLoginClicked()
    abstract fun onForgotPasswordClicked()
    abstract fun onRegisterClicked()
    abstract fun onTabSelected(index: Int)
    abstract fun onBackPressed()
    abstract fun onHelpClicked()
    abstract fun onSignInClicked()
    abstract fun onAccountSelected(account: String)
    abstract fun onLogoutClicked()
    abstract fun onUsernameEntered(username: String)
}
