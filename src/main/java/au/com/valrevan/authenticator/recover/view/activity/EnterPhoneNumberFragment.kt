/*
 * Phone-number step of password recovery. It injects itself from the hosting password activity and
 * opens a picker activity for the selectable items with a shared-element transition. It also turns
 * a recovery error into an intent for the failed-result screen.
 */
package au.com.valrevan.authenticator.recover.view.activity

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import au.com.valrevan.picker.di.view.activity.AuthenticatorSelectItemActivity
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.utils.toArrayList
import app.error.LoginErrorType
import app.mfa.phone.PhoneNumberFragment
import app.auth.FailedPayload
import auth.biometric.TransitionPairs

class EnterPhoneNumberFragment : PhoneNumberFragment() {

    /**
     * The cast fails with ClassCastException unless the host is
     * AuthenticatorRecoverPasswordActivity.
     */
    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverPasswordActivity).provideComponent().handleEnterPhoneNumber(this)
    }

    /**
     * Country details are not handled in this step, so calling this throws.
     */
    override fun showCountryDetails(activityId: String, mfaAction: String, countryCode: String?) {
        throw UnsupportedOperationException()
    }

    override fun showPickerItems(source: Int, map: List<SelectItem>) {
        val intent = AuthenticatorSelectItemActivity.createIntent(requireContext(), map.toArrayList(), source)
        startActivityForResult(
            intent,
            RESULT_CODE,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                *TransitionPairs.toSharedElements(requireActivity())).toBundle()
        )
    }

    override fun createRecoveryIntent(recoverError: LoginErrorType) =
        AuthenticatorRecoverDetailsResultActivity.createFailedIntent(requireContext(), FailedPayload(recoverError))

    companion object {
        // Request code passed to startActivityForResult when the picker is opened.
        private const val RESULT_CODE = 1001
    }
}
