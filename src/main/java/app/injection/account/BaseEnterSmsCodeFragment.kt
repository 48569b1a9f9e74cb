/*
 * Drives the SMS code entry step of an MFA challenge: the view shows a code field and three
 * buttons, reports the typed code to the injected ActivityPresenter through getPassword, and
 * forwards resend and change-method taps to the host activity as PushNotificationView calls. The
 * presenter is attached in onResume and detached in onPause, and the code field's change listener
 * follows the same window, so presenter callbacks and typed-code events only flow while the screen
 * is resumed. Subclasses must set the injected fields in initComponents, which runs on attach
 * before any of them is read.
 */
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
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.utils.setVisibilityAnimated
import javax.inject.Inject
import io.reactivex.subjects.BehaviorSubject

/**
 * Base for the SMS code screen. Subclasses inject the presenter and environment in initComponents,
 * and the host activity must implement PushNotificationView.
 */
abstract class BaseEnterSmsCodeFragment : BaseFragment2(), MfaPasswordView, SmsCodeView.SmsCodeListener {

    /**
     * Each edit to the code field is pushed here from onSmsCodeChanged; being a BehaviorSubject,
     * it keeps the latest value for any later subscriber.
     */
    private val smsCodeSubject = BehaviorSubject.create<String>()

    @Inject
    lateinit var mEnterSmsCodePresenter: ActivityPresenter

    abstract fun initComponents()

    /**
     * Assigned in onCreateView; every method that touches a widget goes through it, so those calls
     * need the view to have been created.
     */
    private var binding: FragmentMfaChallangeEnterSmsBinding by viewBindingLifeCycleAwareProperty()
    /**
     * Set on attach and cleared on detach; the ?. calls below turn button taps that arrive after
     * detach into no-ops.
     */
    private var listener: PushNotificationView? = null

    @Inject
    lateinit var environment: AppEnvironment

    override fun getPassword(): String {
        return binding.smsCode.smsCode
    }

    fun showError(errorText: String) {
        binding.mfaErrorTextView.setTextOrHide(errorText)
    }

    override fun onContextAttached(context: Context) {
        // Runs before super so the injected presenter and environment are in place before
        // onCreateView and onResume read them.
        initComponents()
        super.onContextAttached(context)
        // A host activity that doesn't implement PushNotificationView fails attach with a
        // ClassCastException naming the interface.
        listener = try {
            activity as PushNotificationView
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements" + PushNotificationView::class.java.simpleName)
        }
    }

    override fun showSubmitSuccess() {
        binding.layoutChangeChallenge.setVisibilityAnimated(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMfaChallangeEnterSmsBinding.inflate(inflater)

        // Tags the three buttons with automation ids so UI tests can find them.
        NavigationController.attachAttributes(AutomationId.bc_mfa_secure_code_resend_button, binding.txtSendSms)
        NavigationController.attachAttributes(AutomationId.bc_mfa_confirm_button, binding.txtNext)
        NavigationController.attachAttributes(AutomationId.bc_mfa_secure_code_otherway_button, binding.txtChangeChallenge)

        binding.txtChangeChallenge.setOnClickListener { notifyChangeChallenge() }
        binding.txtSendSms.setOnClickListener { notifySendSms() }
        binding.txtNext.setOnClickListener { submitCode() }

        // The mock environment comes with a prefilled code
        if (environment.isMock) {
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
        mEnterSmsCodePresenter.onDetach()
        binding.smsCode.listener = null
    }

    override fun onResume() {
        super.onResume()
        mEnterSmsCodePresenter.onAttach(this)
        binding.smsCode.listener = this
    }

    override fun showPasswordError(passwordError: String?) {
        // A null error is shown as an empty message.
        baseActivity.showErrorMessage2(passwordError.orEmpty())
    }

    private fun submitCode() {
        mEnterSmsCodePresenter.refreshView()
    }

    private fun notifyChangeChallenge() {
        listener?.onDismissed()
    }

    private fun notifySendSms() {
        listener?.showProgress()
    }

    override fun requestFocus() {
        binding.smsCode.requestFirstFocus()
    }

    override fun onSmsCodeChanged(smsCode: String) {
        smsCodeSubject.onNext(smsCode)
    }

    override fun showMessage(message: String) {
        // Clears the inline error before handing the message to the host to show.
        showError("")
        listener?.showPhoneNumber(message)
    }

    override fun hideMessage() {
        binding.layoutChangeChallenge.setVisibilityAnimated(true)
    }

    open fun fillSmsCode(smsCode: String) {
        binding.smsCode.smsCode = smsCode
    }
}
