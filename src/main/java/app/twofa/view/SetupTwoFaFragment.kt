package app.twofa.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import app.twofa2.TwoFaPresenterBase
import app.view.BaseFragment2
import app.view.ThemedDialogs
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import contract.TwoFaPoolView
import javax.inject.Inject
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.R.layout as LayoutIds
import au.com.valrevan.authenticator.R.id as ViewIds
import res.TwoFaStrings

/**
 * Hosts the child fragments of the 2FA setup flow.
 */
abstract class SetupTwoFaFragment : BaseFragment2(), TwoFaPoolView {

    @Inject lateinit var mSetupTwoFaPresenter: TwoFaPresenterBase

    /**
     * Bound to the main looper, so the delayed child transactions run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_setup_two_fa, container, false)
    }

    /**
     * Attach the fragment to the host context.
     */
    override fun onContextAttached(context: Context) {
        // Arguments must come from newInstance. A missing or empty status fails attach with
        // RuntimeException.
        val userTwoFaStatus = requireArguments().getString(USER_TWO_FA_STATUS, null)
            ?: throw RuntimeException("userTwoFaStatus null, Please use the newInstance method to start this fragment")

        if (userTwoFaStatus.isEmpty()) {
            throw RuntimeException("userTwoFaStatus empty, Please use the newInstance method to start this fragment")
        }

        // The subclass gets the status before the base class attach step runs.
        onStatusReady(userTwoFaStatus)

        super.onContextAttached(context)
    }

    /**
     * Called when onAttachToContext has read the 2FA status from fragment arguments.
     */
    abstract fun onStatusReady(userTwoFaStatus: String)

    /**
     * Notify the fragment that its view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only between view creation and view destruction.
        mSetupTwoFaPresenter.onAttach(this)
    }

    /**
     * Notify the fragment that its view has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mSetupTwoFaPresenter.onDetach()
        // Drops any pending delayed transaction so none is committed after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Get the activity associated with this view.
     */
    override fun getHostActivity(): Activity = requireActivity()

    /**
     * Called when a question is selected
     */
    override fun onQuestionSelected(questionPosition: Int, question: TwoFaQuestion) {
        mSetupTwoFaPresenter.showQuestion(questionPosition, question)
    }

    /**
     * Called when the user moves back.
     */
    override fun onBack() {
        navigateBack()
    }

    /**
     * Pops the child back stack, or shows the login dialog when only one entry is left.
     */
    open fun navigateBack() {
        // With one back stack entry or none, back shows the login dialog instead of emptying the
        // container.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            showLoginDialog()
        }
    }

    /**
     * Replace the current child fragment with the provided fragment after a short delay.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        // Skip if already showing
        if (tag == "tag_start_two_fa") {
            // Only this tag is checked against the fragment already in the container; other tags
            // are always shown again.
            val current = childFragmentManager.findFragmentById(ViewIds.fragment_container)
            if (current?.tag == "tag_start_two_fa") {
                return
            }
        }

        // Cancels an earlier pending showFragment, so of several calls within 400 ms only the last
        // one is committed.
        handler.removeCallbacksAndMessages(null)

        handler.postDelayed({
            // Transitions are set on the new fragment before the transaction is committed, and the
            // entry is added under the same tag used for the fragment.
            childFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .also { applyTransitions(fragment) }
                .commit()
        }, 400L)
    }

    override fun refreshStatus() {
        mSetupTwoFaPresenter.onDismiss()
    }

    /**
     * Show a dialog whose positive button leads to the login screen.
     */
    fun showLoginDialog() {
        ThemedDialogs.createThemedBuilder(requireActivity()).apply {
            setMessage(getResourceString(R.string.two_fa_cancel_setup_message))
            setPositiveButton(R.string.two_fa_cancel_setup_confirm) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before leaving for the login screen.
                baseActivity.activityLauncher.showLoginPin(baseActivity)
            }
            setNegativeButton(R.string.two_fa_cancel_setup_dismiss) { dialog, _ ->
                dialog.dismiss()
            }
            setCancelable(false)
        }.create().show()
    }

    /**
     * showProgress and showBusy make the same presenter call.
     */
    override fun showProgress() {
        mSetupTwoFaPresenter.onAlternateAction()
    }

    override fun hideProgress() {
        mSetupTwoFaPresenter.onSecondaryAction()
    }

    override fun showBusy() {
        mSetupTwoFaPresenter.onAlternateAction()
    }

    /**
     * Show the given message in a dialog whose button notifies the presenter.
     */
    override fun showErrorDialog(resourceId: Int) {
        ThemedDialogs.createThemedBuilder(requireActivity()).apply {
            setMessage(getResourceString(resourceId))
            setPositiveButton(R.string.two_fa_dialog_positive) { dialog, _ ->
                dialog.dismiss()
                mSetupTwoFaPresenter.onPrimaryAction()
            }
            setCancelable(false)
        }.create().show()
    }

    /**
     * Navigate to the home screen.
     */
    override fun navigateToHome() {
        baseActivity.moveToDashboard()
    }

    /**
     * Show a dialog that logs the user out and returns to the login screen.
     */
    override fun showLogoutDialog() {
        val message = getResourceString(R.string.two_fa_logout_message)

        ThemedDialogs.createThemedBuilder(requireActivity()).apply {
            setMessage(message)

            setPositiveButton(R.string.two_fa_dialog_positive) { dialog, _ ->
                dialog.dismiss()
                // The session is logged out before navigating to login.
                baseActivity.sessionManager.logout()
                baseActivity.activityLauncher.showLoginPin(baseActivity)
            }

            setCancelable(false)
        }.create().show()
    }

    /**
     * Navigate to the home screen.
     */
    override fun navigateToDashboard() {
        baseActivity.moveToDashboard()
    }

    /**
     * Set the enter, return, exit and reenter transitions of the given fragment.
     */
    private fun applyTransitions(fragment: Fragment) {
        // New screens slide in from the right, and screens coming back into view slide in from the
        // left. Leaving screens fade, and every transition lasts 700 ms.
        fragment.enterTransition = Slide(Gravity.RIGHT)
            .setDuration(700L)
            .setInterpolator(DecelerateInterpolator())
        fragment.returnTransition = Fade()
            .setDuration(700L)
            .setInterpolator(DecelerateInterpolator())
        fragment.exitTransition = Fade()
            .setDuration(700L)
            .setInterpolator(DecelerateInterpolator())
        fragment.reenterTransition = Slide(Gravity.LEFT)
            .setDuration(700L)
            .setInterpolator(DecelerateInterpolator())
    }

    companion object Factory {

        private const val USER_TWO_FA_STATUS = "user_two_fa_status"

        private val TITLE_RES = TwoFaStrings.title
        private val MESSAGE_RES = TwoFaStrings.message

        /**
         * Set the 2FA status as the arguments of the given fragment.
         */
        fun <T : SetupTwoFaFragment> newInstance(userTwoFaStatus: String, fragment: T): T {
            // An empty status is rejected here as well as in onAttachToContext, so bad input fails
            // before the fragment is ever attached.
            if (userTwoFaStatus.isEmpty()) {
                throw IllegalArgumentException("userTwoFaStatus can not be empty")
            }

            // Replaces any arguments the fragment already had.
            fragment.arguments = Bundle().apply {
                putString(USER_TWO_FA_STATUS, userTwoFaStatus)
            }

            return fragment
        }
    }
}
