/*
 * Lets the user enter an SMS code in a SmsCodeView and works with an injected
 * EnterPhoneNumberPresenter. Each change that the view reports through its listener is pushed into
 * a BehaviorSubject, which the presenter reads through secureValueChanges; secureValue reads the
 * current code straight from the view. The presenter controls the send link and the three
 * countdown labels, and the last label shows seconds formatted by format. The listener and
 * presenter are connected in onResume and released in onPause. Subclasses supply injection and the
 * recovery Intent, and may override createMacIntent.
 */
package app.mfa.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.R
import app.error.LoginErrorType
import app.passphrase.EnterPhoneNumberPresenter
import app.view.BaseFragment2
import au.com.valrevan.authentication.view.SmsCodeView
import au.com.valrevan.utils.setVisible
import contract.ErrorDialogState
import contract.SecureInputView as SecureInputContract
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView
import tracing.ClickTracer
abstract class SmsCodeFragment : BaseFragment2(), PhoneNumberView, SecureInputContract, SmsCodeView.SmsCodeListener {

    @Inject
    lateinit var presenter: EnterPhoneNumberPresenter

    /**
     * Has no initial value, so subscribers get nothing until the first code change and then the
     * latest code.
     */
    private val smsCodeSubject = BehaviorSubject.create<String>()

    lateinit var smsCodeView: SmsCodeView
    lateinit var txtMessage: TextView
    lateinit var txtSendSms: TextView
    lateinit var txtSmsLabel1: TextView
    lateinit var txtSmsLabel2: TextView
    lateinit var txtSmsLabel3: TextView

    override fun onContextAttached(context: Context) {
        injectDependencies(context)
        super.onContextAttached(context)
    }

    abstract fun injectDependencies(context: Context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_sms_code, container, false)
        txtMessage = v.findViewById(R.id.txt_details_sms_code_message)
        txtSendSms = v.findViewById(R.id.txt_send_sms)
        txtSmsLabel1 = v.findViewById(R.id.txt_send_sms_1)
        txtSmsLabel2 = v.findViewById(R.id.txt_send_sms_2)
        txtSmsLabel3 = v.findViewById(R.id.txt_send_sms_3)
        smsCodeView = v.findViewById(R.id.sms_code)
        // Looks up the same txt_send_sms view that is stored in txtSendSms, in order to attach the
        // click handler.
        v.findViewById<View>(R.id.txt_send_sms)
                .setOnClickListener { v -> onSendSmsClicked(v) }
        return v
    }

    private fun onSendSmsClicked(v: View) {
        // The finally block makes sure onClickExit runs even if resendSms throws.
        ClickTracer.onClickEnter(v)
        try {
            resendSms(v)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun resendSms(v: View) {
        // The click calls onCountryListRequested on the presenter; the view argument is not used.
        presenter.onCountryListRequested()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // The listener is set here and cleared in onPause, so code changes only reach
        // smsCodeSubject while the fragment is resumed.
        smsCodeView.listener = this
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
        smsCodeView.listener = null
    }

    override fun showSecureLabel(message: String) {
        txtMessage.text = message
    }

    override fun setSecureVisible(visible: Boolean, seconds: Int) {
        // All three labels share one visibility. The third label also gets the time text even when
        // hidden; for example, seconds 7 gives "00:07".
        txtSmsLabel1.setVisible(visible)
        txtSmsLabel2.setVisible(visible)
        txtSmsLabel3.setVisible(visible)
        txtSmsLabel3.text = format(seconds)
    }

    override fun setSecureSubmit(visible: Boolean) {
        txtSendSms.setVisible(visible)
    }

    override fun setSecureEnabled(enabled: Boolean) {
        // Visibility and enabled state are set separately, so the send link can be visible but
        // disabled.
        txtSendSms.isEnabled = enabled
    }

    override fun clearSecureInput() {
        smsCodeView.showKeyboard()
    }

    override fun secureValueChanges(): Observable<String> {
        return smsCodeSubject
    }

    override val secureValue: String
        get() = smsCodeView.smsCode

    override fun showSecureInfo(message: String) {
        showMessageWithTitle(null, message)
    }

    override fun showSecureWarning(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showSecureError(mac: String) {
        val intent = createMacIntent(mac)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
        baseActivity.finishDelayed(2000)
    }
    

    open fun createMacIntent(mac: String): Intent {
        // This default throws, so showSecureError only works when a subclass overrides this
        // method.
        throw NotImplementedError()
    }

    abstract fun createRecoverIntent(errorType: LoginErrorType): Intent

    override fun showRecoverError(data: ErrorDialogState.RecoverErrorDialogData) {
        // Passes canCloseFlow as the dialog's cancelable flag, unlike EmailFragment, which uses
        // showMessageWithTitle.
        baseActivity.showErrorDialog(
            data.title,
                data.message,
                cancelable = data.canCloseFlow)
    }

    override fun dismissErrorDialog() {
    }

    override fun showSecureHint(smsCode: String) {
        smsCodeView.smsCode = smsCode
    }

    override fun requestFocus() {
        smsCodeView.requestFirstFocus()
    }

    override fun onClickNext() {
        presenter.onNextClicked()
    }

    /**
     * smsCodeView calls this through the listener that is set in onResume.
     */
    override fun onSmsCodeChanged(smsCode: String) {
        smsCodeSubject.onNext(smsCode)
    }

    override fun showRequest(recoverError: LoginErrorType) {
        val intent = createRecoverIntent(recoverError)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
        baseActivity.finishDelayed(2000)
    }

    companion object
}
