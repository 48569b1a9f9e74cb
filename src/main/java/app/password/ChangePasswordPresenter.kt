/*
 * Changes the password of a signed-in user. The new password is kept in memory, the mac is read
 * from PasswordState, and a token is refreshed on attach. After the change, credentials are
 * cleared when the view reports the app as installed.
 */
package app.password

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import app.token.TokenProvider
import au.com.valrevan.repository.user.model.PasswordState
import contract.UpdatePasswordView
import io.reactivex.Scheduler

class ChangePasswordPresenter(
    private val analytics: AnalyticsTracker,
    userRepository: AuthService,
    private val passwordState: PasswordState,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier,
    disclaimer: String,
    private val rsaRepository: TokenProvider
) : ChangePasswordPresenterBase(
    analytics,
    userRepository,
    uiScheduler,
    errorHandler,
    disclaimer
) {

    /**
     * Holds the value last given to updateNewPassword. It stays null until the first call, and
     * both getters return it.
     */
    private var newPassword: String? = null

    override fun updateNewPassword(password: String) {
        newPassword = password
    }

    /**
     * The change request carries a token from rsaRepository. If that token comes before
     * updateToken has finished, it is the one the provider already holds.
     */
    override fun savePassword(newPassword: String, mac: String) =
        userRepository.changePassword(newPassword, rsaRepository.getToken())
            .let {
                // Credentials are cleared only after the change completes. This happens only when
                // the view exists and reports true; a detached view leaves the plain change.
                if (view?.isAppInstalled() == true) {
                    it.andThen(userRepository.clearCredentials())
                } else it
            }

    override fun getMac(): String? = passwordState.mac

    override fun getNewPassword(): String? = newPassword

    override fun getSavedPassword() = newPassword

    override fun onAttach(view: UpdatePasswordView) {
        super.onAttach(view)
        // Asks the provider to refresh its token for the host activity as soon as the view
        // attaches, subscribed with the analytics tracker.
        rsaRepository.updateToken(view.getHostActivity()).subscribe(analytics)
    }
}
