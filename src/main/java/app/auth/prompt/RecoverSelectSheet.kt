/*
 * Phone-number fragment for AuthenticatorUnlockMacActivity, injected through routeToBiometric. It
 * builds failure intents for the recover details result activity and hands a picked item back to
 * the presenter.
 */
package app.auth.prompt

import android.content.Context
import android.content.Intent
import app.auth.FailedPayload
import app.error.LoginErrorType
import app.mfa.phone.PhoneNumberFragment
import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity
import au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity
import au.com.valrevan.picker.model.SelectItem

class RecoverSelectSheet : PhoneNumberFragment() {

  override fun showPickerItems(flag: Int, map: List<SelectItem>) {}

  companion object {}

  override fun showCountryDetails(
    activityId: String,
    mfaAction: String,
    selectedRequest: String?
  ) {
    // Any call ends in UnsupportedOperationException.
    throw UnsupportedOperationException()
  }

  override fun createRecoveryIntent(recoverError: LoginErrorType) =
    requireContext().let {
      AuthenticatorRecoverDetailsResultActivity.createFailedIntent(
        it,
        FailedPayload(recoverError)
      )
    }

  override fun injectDependencies(context: Context) {
    (context as AuthenticatorUnlockMacActivity).provideComponent().routeToBiometric(this)
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // A result without data holds no selected item, so it is ignored once the superclass has seen
    // it.
    if (data == null) return

    when (requestCode) {
      1001 -> {
        // Request 1001 returns a SelectItem under the "item" extra; when that extra is absent, the
        // safe call skips the presenter.
        data.getParcelableExtra<SelectItem>("item")
          ?.let(presenter::onItemSelected)
      }
    }
  }
}
