package views

import app.mfa.items.LockResult
import au.com.valrevan.repository.user.model.PasswordState
import mfaview.SameDeviceMfaView

/**
 * The 3FA deregistration's same-device MFA screen as DravoTroDeregistrationPresenter drives it
 * (also imported as contracts.ThreeFaDeregistrationView); the members carry the activity's names.
 */
interface ThreeFaDeregistrationView : SameDeviceMfaView, ThreeFaChallengeView {
    fun navigateToChangePassword(passwordState: PasswordState)
    fun showDeregistrationSuccess()
    fun showSuccessScreen()
    fun onComplete()
    fun showMessage(message: String)
    fun showError(error: LockResult)
}
