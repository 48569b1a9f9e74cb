/*
 * Drives a push-notification MFA challenge screen. It inflates the layout, builds a clickable
 * call-us span and forwards clicks to DetailsPresenter, while the MfaStatusView callbacks it
 * implements toggle view visibility, dial a number, or report dismissal or success to the hosting
 * activity. Subclasses supply injection through injectDependencies, which runs before
 * super.onContextAttached, so presenter is set by the time views are built. The presenter is
 * attached in onResume and detached in onPause, so it can reach this view only while the fragment
 * is resumed. The CHALLENGE_HAS_MORE_OPTIONS argument decides which controls show first.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute
import app.layout.binding.FragmentMfaChallangePushNotificationBinding
import app.mfa.MfaStatusView
import app.mfa.items.DetailsPresenter
import app.phone.PhoneDialer
import app.res2.R
import app.text.setHeading
import app.view.BaseFragment2
import app.view.hide
import app.view.show
import au.com.valrevan.utils.getThemeColor
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import spans.PhoneNumberSpan
import spans.SpanHighlighter
import javax.inject.Inject

abstract class BasePushNotificationFragment : BaseFragment2(), MfaStatusView {

    @Inject
    lateinit var presenter: DetailsPresenter

    /**
     * Holds the hosting activity, cast once on attach, and is cleared in onDetach so later status
     * callbacks through it become no-ops.
     */
    private var listener: ChallengeCallback? = null

    private var binding by viewBindingLifeCycleAwareProperty<FragmentMfaChallangePushNotificationBinding>()

    /**
     * Must populate presenter, because the presenter is used by click handlers and by onResume and
     * onPause.
     */
    abstract fun injectDependencies()

    override fun onContextAttached(context: Context) {
        injectDependencies()
        super.onContextAttached(context)
        // A host activity that is not a ChallengeCallback makes attach fail at once with a message
        // naming the required interface.
        try {
            listener = activity as ChallengeCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements" + ChallengeCallback::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMfaChallangePushNotificationBinding.inflate(inflater)

        // Only an explicit true counts here. Missing arguments give null and fall to the else
        // branch, which hides the verify-another-way link and the divider lines with their label.
        if (hasMoreOptions == true) {
            hideAll()
            hideFailure()
        } else {
            showDone()
            showSuccessAnimation()
        }

        val mainText = getString(R.string.mfa_push_verification_description)
        // The link color comes from a theme attribute, so it follows the active theme rather than
        // a fixed color resource.
        val linkColor = requireContext().getThemeColor(app.res.R.attr.bc_account_summary_text_secondary_color)
        val linkText = getString(R.string.mfa_push_verification_call_us)
        // Only the call-us text inside mainText is made clickable, and its click ignores the
        // number passed in and calls presenter.onStart.
        binding.dateText.text = SpanHighlighter.highlightAll(
            mainText,
            PhoneNumberSpan(
                linkColor,
                "",
                linkText,
                object : PhoneNumberSpan.PhoneClickListener {
                    override fun onPhoneClick(number: String) {
                        presenter.onStart()
                    }
                },
                false
            )
        )

        // Without LinkMovementMethod the span would be drawn but would not receive taps.
        binding.dateText.movementMethod = LinkMovementMethod.getInstance()

        with(binding) {
            txtVerifyAnotherWay.setOnClickListener(::onVerifyAnotherWayClick)
            txtSendSms.setOnClickListener(::onSendSmsClick)
            setHeading(txtAlertHeader, true)
            // Both buttons are tagged with the same automation id.
            NavigationController.attachAttributes(AutomationId.bc_mfa_resend_button, binding.txtSendSms)
            NavigationController.attachAttributes(AutomationId.bc_mfa_resend_button, binding.txtVerifyAnotherWay)
        }

        return binding.root
    }

    private fun onVerifyAnotherWayClick(view: View) {
        handleVerifyAnotherWay(view)
    }

    private fun onSendSmsClick(view: View) {
        handleSendSms(view)
    }

    /**
     * The verify-another-way click maps to presenter.onResume and the send-SMS click to
     * presenter.onPause, and neither handler uses the clicked view.
     */
    private fun handleVerifyAnotherWay(view: View) {
        presenter.onResume()
    }

    private fun handleSendSms(view: View) {
        presenter.onPause()
    }

    override fun showSuccessAnimation() {
        binding.leftLine.hide()
        binding.rightLine.hide()
        binding.txtMoreOption.hide()
    }

    override fun showFailure() {
        listener?.onDismissed()
    }

    override fun hideFailure() {
        binding.leftLine.show()
        binding.rightLine.show()
        binding.txtMoreOption.show()
    }

    /**
     * Opens the dialer with the number the presenter supplies.
     */
    override fun showCodeError(phoneNumber: String) {
        PhoneDialer.dial(requireActivity(), phoneNumber)
    }

    override fun showDone() {
        binding.txtVerifyAnotherWay.hide()
    }

    /**
     * Reports success to the host activity, and does nothing once the fragment is detached.
     */
    override fun showRetry() {
        listener?.onSuccess()
    }

    override fun hideAll() {
        binding.txtVerifyAnotherWay.show()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Pairs with the attach in onResume, so the presenter does not hold a paused view.
     */
    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        NavigationController.checkScreen(ScreenRoute.m_mfa_authenticator_otherdevice)
    }

    /**
     * Null when the fragment has no arguments, and false when the key is absent.
     */
    private val hasMoreOptions: Boolean?
        get() = arguments?.getBoolean(CHALLENGE_HAS_MORE_OPTIONS)

    companion object {
        private const val CHALLENGE_HAS_MORE_OPTIONS: String = "challenge_type_has_more_options"
    }
}
