/*
 * Shows one email text field and forwards user actions to an injected EmailPresenterBase, which is
 * attached in onResume and detached in onPause. The presenter reads the field through getOtpCode
 * and writes back through showOtpHint and showCountdown. onClickNext triggers submit. Subclasses
 * supply injection and build the Intents for the email and recovery screens. This class starts
 * those screens with a scene transition and then calls finishDelayed on the hosting activity.
 */
package app.mfa.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.R
import app.error.LoginErrorType
import app.passphrase.EmailPresenterBase
import app.payment2.InputFilters
import app.view.BaseFragment2
import au.com.valrevan.utils.KeyboardUtils
import contract.EmailView as EmailContract
import contract.ErrorDialogState
import javax.inject.Inject
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView

abstract class EmailFragment : BaseFragment2(), PhoneNumberView, EmailContract {

    @Inject
    lateinit var presenter: EmailPresenterBase

    lateinit var edt: EditText

    lateinit var txtMessage: TextView

    override fun onContextAttached(context: Context) {
        // Injection comes before the superclass call, so presenter is set by the time that call
        // runs.
        injectDependencies(context)
        super.onContextAttached(context)
    }

    abstract fun injectDependencies(context: Context)

    abstract fun createRecoverIntent(errorType: LoginErrorType): Intent

    abstract fun createEmailIntent(email: String): Intent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_email, container, false)
        edt = v.findViewById(R.id.edt_email)
        txtMessage = v.findViewById(R.id.txt_message)
        txtMessage.text = v.resources.getString(
                R.string.details_hint,
                v.resources.getString(R.string.app_name))
        // Uses the same filter set as the field in LastNameFragment.
        edt.filters = InputFilters.hundredCharFilters
        return v
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onClickNext() {
        presenter.submit()
    }

    override fun showCountdown(currentSecond: Int) {
        // The value is used as a cursor index, so it must lie within the current text length.
        edt.setSelection(currentSecond)
    }

    override fun requestFocus() {
        edt.requestFocus()
    }

    override fun dismissErrorDialog() {
    }

    override fun showHelpText(email: String) {
        // showHelpText and showRequest follow the same launch sequence; only the Intent factory
        // differs.
        val intent = createEmailIntent(email)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
        baseActivity.finishDelayed(2000)
    }

    override fun getOtpCode(): String {
        return edt.text.toString()
    }

    override fun showOtpHint(email: String) {
        edt.setText(email)
    }

    override fun resetOtp() {
        // Only shows the keyboard on the field; the entered text is kept.
        KeyboardUtils.showKeyboard(requireActivity(), edt)
    }

    override fun showOtpError(message: String) {
        // Errors appear as a long Toast, while showOtpInfo uses the untitled message dialog.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showOtpInfo(message: String) {
        showMessageWithTitle(null, message)
    }

    override fun showRequest(recoverError: LoginErrorType) {
        val intent = createRecoverIntent(recoverError)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
        baseActivity.finishDelayed(2000)
    }

    override fun showRecoverError(data: ErrorDialogState.RecoverErrorDialogData) {
        showMessageWithTitle(data.title, data.message)
    }

    companion object
}
