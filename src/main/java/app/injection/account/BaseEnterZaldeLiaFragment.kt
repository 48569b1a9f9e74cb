/*
 * Drives the rolling-code entry step of an MFA challenge with the same lifecycle as the SMS
 * screen: the injected RefreshablePresenter is attached in onResume and detached in onPause, reads
 * the typed code through getCode, and is asked to reload when Next is tapped. Results come back as
 * MfaInputView calls that toggle the change-method row, clear the inline error and pass codes on
 * to the host's ChallengeListener. Subclasses set the presenter in initComponents, which runs on
 * attach before super.
 */
package app.injection.account

import analytics.AutomationId
import analytics.NavigationController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mfa.MfaInputView
import app.mfa.items.RefreshablePresenter
import app.view.BaseFragment2
import au.com.valrevan.authentication.view.SmsCodeView
import au.com.valrevan.mfa.databinding.FragmentMfaChallangeEnterZaldeLiaBinding
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import au.com.valrevan.utils.setTextOrHide
import au.com.valrevan.utils.setVisibilityAnimated
import javax.inject.Inject
import io.reactivex.subjects.BehaviorSubject

/**
 * Base for the rolling-code entry screen. Subclasses inject presenter in initComponents, and the
 * host activity must implement ChallengeListener.
 */
abstract class BaseEnterZaldeLiaFragment : BaseFragment2(), MfaInputView, SmsCodeView.SmsCodeListener {

    private val smsCodeSubject = BehaviorSubject.create<String>()

    @Inject
    lateinit var presenter: RefreshablePresenter

    abstract fun initComponents()

    private var binding: FragmentMfaChallangeEnterZaldeLiaBinding by viewBindingLifeCycleAwareProperty()
    /**
     * Bound to the host activity on attach and cleared on detach, so taps arriving after detach do
     * nothing.
     */
    private var listener: ChallengeListener? = null

    fun showError(errorText: String) {
        binding.mfaErrorTextView.setTextOrHide(errorText)
    }

    override fun clearInput() {
        // Only shows the keyboard for the code field; the entered text is not touched here.
        binding.smsCode.showKeyboard()
    }

    override fun onContextAttached(context: Context) {
        initComponents()
        super.onContextAttached(context)
        // A host activity that doesn't implement ChallengeListener fails attach with a
        // ClassCastException naming the interface.
        listener = try {
            activity as ChallengeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements" + ChallengeListener::class.java.simpleName)
        }
    }

    override fun showNextStep() {
        // Hides the change-method row with an animation once the presenter moves on.
        binding.layoutChangeChallenge.setVisibilityAnimated(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMfaChallangeEnterZaldeLiaBinding.inflate(inflater)

        binding.txtChangeChallenge.setOnClickListener { notifyChangeChallenge() }
        binding.txtNext.setOnClickListener { submitCode() }

        NavigationController.attachAttributes(AutomationId.bc_mfa_confirm_button, binding.txtNext)
        // The code field itself gets an automation id here, unlike on the SMS screen, so tests can
        // type into it.
        NavigationController.attachAttributes(AutomationId.bc_mfa_secure_code_textfield, binding.smsCode)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
        binding.smsCode.listener = null
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // The field's change listener is live only between resume and pause, matching the
        // presenter's attach window.
        binding.smsCode.listener = this
    }

    private fun submitCode() {
        presenter.reload()
    }

    private fun notifyChangeChallenge() {
        listener?.onDismissed()
    }

    override fun requestFocus() {
        binding.smsCode.requestFirstFocus()
    }

    override fun onSmsCodeChanged(smsCode: String) {
        smsCodeSubject.onNext(smsCode)
    }

    override fun showCode(code: String) {
        showError("")
        // Clears the inline error, then hands the code to the host's showErrorMessage.
        listener?.showErrorMessage(code)
    }

    override fun hideCode() {
        binding.layoutChangeChallenge.setVisibilityAnimated(true)
    }

    override fun getCode(): String {
        return binding.smsCode.smsCode
    }
}
