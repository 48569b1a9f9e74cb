/*
 * Base fragment for an MFA challenge screen that shows an alert form and acts as the MfaStatusView
 * for an injected DetailsPresenter. Subclasses supply initViews, which runs when the context
 * attaches, just before the host activity is captured as the ChallengeCallback. onCreateView
 * inflates the binding, sets the starting visibility from the challenge_type_has_more_options
 * argument and routes the three button taps to presenter methods. The presenter is given this view
 * in onResume and told to detach in onPause. Its view callbacks toggle views, dial a number or
 * notify the activity.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute
import app.layout.binding.AlertFormBinding
import app.mfa.MfaStatusView
import app.mfa.items.DetailsPresenter
import app.view.BaseFragment2
import app.view.ViewVisibilityUtils
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty
import app.phone.PhoneDialer
import javax.inject.Inject

abstract class PushNotificationChallengeFragment : BaseFragment2(), MfaStatusView {

    @Inject
    lateinit var presenter: DetailsPresenter

    /**
     * Set in onCreateView; the show and hide overrides read it, so they rely on the view having
     * been created.
     */
    open var binding: AlertFormBinding by viewBindingLifeCycleAwareProperty()
    /**
     * Holds the host activity from onContextAttached until onDetach; callers use ?. so a null
     * listener turns the dismiss and success calls into no-ops.
     */
    private var listener: ChallengeCallback? = null

    /**
     * Null when no arguments Bundle is set; onCreateView treats null the same as false.
     */
    private val hasMoreOptions: Boolean?
        get() = arguments?.getBoolean("challenge_type_has_more_options")

    private fun onButton1Click(view: View) {
        presenter.onStop()
    }

    private fun onVerifyAnotherWayClick(view: View) {
        presenter.onResume()
    }

    private fun onResendClick(view: View) {
        presenter.onPause()
    }

    override fun showSuccessAnimation() {
        ViewVisibilityUtils.hide(binding.bodyText)
        ViewVisibilityUtils.hide(binding.dividerTop)
        ViewVisibilityUtils.hide(binding.dividerBottom)
    }

    override fun showFailure() {
        listener?.onDismissed()
    }

    override fun onContextAttached(context: Context) {
        initViews()
        super.onContextAttached(context)
        try {
            // Only the activity is checked; if it does not implement ChallengeCallback, the cast
            // failure is rethrown with a clearer message.
            listener = activity as ChallengeCallback
        } catch (classCastException: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent fragment/activity implements"
                        + ChallengeCallback::class.java.simpleName
            )
        }
    }

    abstract fun initViews()

    override fun hideFailure() {
        ViewVisibilityUtils.show(binding.bodyText)
        ViewVisibilityUtils.show(binding.dividerTop)
        ViewVisibilityUtils.show(binding.dividerBottom)
    }

    override fun showCodeError(phoneNumber: String) {
        PhoneDialer.dial(requireActivity(), phoneNumber)
    }

    override fun showDone() {
        ViewVisibilityUtils.hide(binding.secondaryButton)
    }

    override fun showRetry() {
        listener?.onSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AlertFormBinding.inflate(inflater)

        // When true, hideAll shows secondaryButton and hideFailure shows the body text and
        // dividers; when false or missing, showDone and showSuccessAnimation hide those same
        // views.
        if (hasMoreOptions == true) {
            hideAll()
            hideFailure()
        } else {
            showDone()
            showSuccessAnimation()
        }

        // Banner button 1 calls presenter.onStop, the secondary button calls onResume and the
        // primary button calls onPause.
        binding.alertBanner.setButton1OnClickListener(this::onButton1Click)
        binding.secondaryButton.setOnClickListener(this::onVerifyAnotherWayClick)
        binding.primaryButton.setOnClickListener(this::onResendClick)
        NavigationController.attachAttributes(AutomationId.bc_mfa_resend_button, binding.primaryButton)
        NavigationController.attachAttributes(AutomationId.bc_mfa_resend_button, binding.secondaryButton)
        return binding.getRootView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        NavigationController.checkScreen(ScreenRoute.m_mfa_authenticator_otherdevice)
    }

    override fun hideAll() {
        ViewVisibilityUtils.show(binding.secondaryButton)
    }
}
