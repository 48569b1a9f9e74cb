package app.injection.account

import analytics.AutomationId
import analytics.NavigationController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.environment.AppEnvironment
import app.mfa.MfaPasswordView
import app.mfa.items.ActivityPresenter
import app.view.BaseFragment2
import au.com.valrevan.authentication.view.SmsCodeView
import au.com.valrevan.mfa.databinding.FragmentMfaChallangeEnterSmsBinding
import au.com.valrevan.utils.fragmentViewBinding
import au.com.valrevan.utils.setTextValue
import au.com.valrevan.utils.setVisibleAnimated
import javax.inject.Inject
import ur.a_2

/**
 * Base for the SMS code screen. Subclasses inject the presenter and environment in initComponents,
 * and the host activity must implement EnterSmsCodeListener.
 */
abstract class BaseEnterSmsCodeFragment : BaseFragment2(), MfaPasswordView, SmsCodeView.SmsCodeListener {

    private val smsCodeSubject = a_2.f<String>()

    @Inject
    lateinit var mEnterSmsCodePresenter: ActivityPresenter

    abstract fun initComponents()

    private var binding: FragmentMfaChallangeEnterSmsBinding by fragmentViewBinding()
    private var listener: EnterSmsCodeListener? = null

    @Inject
    lateinit var environment: AppEnvironment

    /**
     * The typed SMS code serves as the password for MfaPasswordView.
     */
    override fun getPassword(): String {
        return binding.smsCode.smsCode
    }

    fun showError(errorText: String) {
        binding.mfaErrorTextView.setTextValue(errorText)
    }

    override fun onContextAttached(context: Context) {
        // Injection must come first so environment and the presenter are set before onCreateView
        // reads environment.isMock.
        initComponents()
        super.onContextAttached(context)
        // A host activity that doesn't implement EnterSmsCodeListener fails attach with a
        // ClassCastException naming the interface.
        listener = try {
            activity as EnterSmsCodeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements" + EnterSmsCodeListener::class.java.simpleName)
        }
    }

    override fun showSubmitOtp() {
        binding.layoutChangeChallenge.setVisibleAnimated(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMfaChallangeEnterSmsBinding.inflate(inflater)

        NavigationController.attachAttributes(AutomationId.bc_mfa_secure_code_resend_button, binding.txtSendSms)
        NavigationController.attachAttributes(AutomationId.bc_mfa_confirm_button, binding.txtNext)
        NavigationController.attachAttributes(AutomationId.bc_mfa_secure_code_otherway_button, binding.txtChangeChallenge)

        binding.txtChangeChallenge.setOnClickListener { notifyChangeChallenge() }
        binding.txtSendSms.setOnClickListener { notifySendSms() }
        binding.txtNext.setOnClickListener { submitCode() }

        // The mock environment comes with a prefilled code
        if (environment.isMock) {
            // fillSmsCode is open, so a subclass override runs here, after the binding exists.
            fillSmsCode("123456")
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Presenter and code-field listener are attached only while resumed, so no callbacks reach
        // a paused screen.
        mEnterSmsCodePresenter.onDetach()
        binding.smsCode.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        mEnterSmsCodePresenter.onAttach(this)
        binding.smsCode.setListener(this)
    }

    override fun showPasswordError(passwordError: String) {
        // Password errors go through errorHandler, not the inline mfaErrorTextView.
        errorHandler().showError(passwordError)
    }

    private fun submitCode() {
        // Submitting only asks the presenter to act; the field isn't read here.
        mEnterSmsCodePresenter.refreshView()
    }

    private fun notifyChangeChallenge() {
        listener?.onDismissed()
    }

    private fun notifySendSms() {
        // A resend tap only tells the host to show progress; the presenter isn't called from here.
        listener?.showProgress()
    }

    override fun requestFocus() {
        binding.smsCode.requestFirstFocus()
    }

    override fun onSmsCodeChanged(smsCode: String) {
        smsCodeSubject.onNext(smsCode)
    }

    override fun showMessage(message: String) {
        // The inline error is cleared before the message goes to the listener's showPhoneNumber.
        showError("")
        listener?.showPhoneNumber(message)
    }

    override fun hideMessage() {
        binding.layoutChangeChallenge.setVisibleAnimated(true)
    }

    open fun fillSmsCode(smsCode: String) {
        binding.smsCode.smsCode = smsCode
    }
}
