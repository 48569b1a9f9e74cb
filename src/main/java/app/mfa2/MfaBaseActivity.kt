/*
 * Base screen for MFA challenges. It hosts a content panel that slides up from below the screen
 * over a background that fades in. Most user and fragment callbacks go to the injected presenter,
 * and presenter requests reach the challenge fragments through their fragment tags. In onCreate,
 * the intent extras are read and passed to the subclass's launchAction before the base class is
 * set up, and only then are the views built, hidden and off screen. The presenter is attached in
 * onResume and detached in onPause. Results leave through finishWithResult after the panel slides
 * out, and results from another app's activity return to the presenter under request code 1983.
 */
package app.mfa2

import android.animation.Animator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import au.com.valrevan.repository.mfa.model.MfaAnswers
import au.com.valrevan.utils.ActionHost
import au.com.valrevan.utils.AnimatorEndListener
import au.com.valrevan.utils.ContextStringChecker
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.utils.canHandleIntent
import au.com.valrevan.utils.doIf
import au.com.valrevan.utils.runOnLifecycleEvent
import au.com.valrevan.utils.setVisibilityAnimated

import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenView


import app.injection.account.AlertDialogFragment
import app.injection.account.BaseEnterZaldeLiaFragment
import app.injection.account.BaseEnterSmsCodeFragment
import app.injection.account.ChallengeCallback
import app.injection.account.ChallengeListener
import app.injection.account.DisableZaldeLiaErrorDialogFragment
import app.injection.account.MfaAnswersListener
import app.injection.account.MfaChallengeQuestionFragment
import app.injection.account.ActionListener
import app.injection.account.PushNotificationViaAuthenticatorListener
import app.injection.account.PushNotificationView
import app.injection.account.SmsChallengeBottomSheet
import app.injection.account.SwitchMethodListener

import app.mfa.MfaChallengeView
import app.mfa.MfaIntents
import app.mfa.items.MfaPresenterBase

import app.status.StatusFragment

import app.phone.PhoneDialer

import app.view.BaseMvpActivity
import au.com.valrevan.mvp.MvpView

import com.valrevan.service.api.mfa.MfaService

import javax.inject.Inject

abstract class MfaBaseActivity<T : Any> :
    BaseMvpActivity(),
    MfaChallengeView,
    PushNotificationView,
    ChallengeListener,
    ActionListener,
    ChallengeCallback,
    SwitchMethodListener,
    MfaAnswersListener,
    PushNotificationViaAuthenticatorListener,
    MvpView,
    SmsChallengeBottomSheet.BottomSheetListener,
    ActionHost {

    private val mfaAction by lazy { intent.getStringExtra(EXTRA_MFA_ACTION) ?: throw IllegalArgumentException("Please use getBundle to pass the mfa action") }

    /**
     * Action of the intent built by MfaIntents.newSameDeviceMfaIntent, used by isCodeVisible and
     * showFullChallenge and also passed to the security check.
     */
    abstract val targetAction: String

    /**
     * Package name that checkSecurityPreconditions passes to both securityUtils calls, together
     * with targetSignature.
     */
    abstract val targetPackage: String

    abstract val targetSignature: String

    /**
     * Called from readIntentExtras before super.onCreate and setContentView, so an implementation
     * has no layout yet and must not touch the lazy view fields. mac and productType are null when
     * the caller left them out of buildArgs.
     */
    abstract fun launchAction(activityId: String, analyticsId: String, mfaAction: String, mac: String?, productType: String?)
    /**
     * Bound to the main looper so the delayed keyboard runnable runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val frameLayout by lazy { findViewById<FrameLayout>(R.id.content) }
    private val errorBanner by lazy { findViewById<View>(R.id.errorBanner) }
    private val frameContainer by lazy { findViewById<FrameLayout>(R.id.frameContainer) }
    private val txtTitle by lazy { findViewById<TextView>(R.id.txtTitle) }
    private val toolbarView by lazy { findViewById<View>(R.id.toolbar) }
    private val backButton by lazy { findViewById<ImageView>(R.id.backButton) }
    /**
     * Host for the status fragment; showStatus makes it visible and hideStatus sets it to GONE
     * without removing the fragment.
     */
    val layoutFragmentContainer by lazy { findViewById<FrameLayout>(R.id.layoutFragmentContainer) }

    @Inject
    lateinit var presenter: MfaPresenterBase

    @Inject
    lateinit var securityUtils: ContextStringChecker

    /**
     * Once setTitle runs with status true, this stays true and later titles are ignored.
     */
    private var titleSet = false
    /**
     * Written only by setResendEnabled and may hold null; other classes can read it but not set
     * it.
     */
    var pendingFlag: Boolean? = null
        private set
    /**
     * Set when the slide-out starts and never cleared in this class, so at most one slide-out
     * runs.
     */
    private var animating = false
    /**
     * Set only through setComponent; getComponent or requireComponent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: T
    private lateinit var layoutContent: View
    private lateinit var layoutBg: View

    // Kept as a Runnable so the same instance can be removed from the handler again.
    private val showKeyboardRunnable = Runnable { KeyboardUtils.showKeyboard(this, currentFocus ?: window.decorView) }

    override fun getActivity() = this

    /**
     * Removing the pending runnable first means repeated calls within 300 ms show the keyboard
     * once, 300 ms after the last call.
     */
    override fun showKeypad() {
        mainHandler.removeCallbacks(showKeyboardRunnable)
        mainHandler.postDelayed(showKeyboardRunnable, 300)
    }

    override fun hideKeyboard() {
        // Cancels a pending showKeypad so a delayed show cannot reopen the keyboard right after it
        // was hidden.
        mainHandler.removeCallbacks(showKeyboardRunnable)
        au.com.valrevan.utils.hideKeyboard(this)
    }

    override fun hideCodeInput() {
        // Starts one screen height down and animates back to its layout position. Alpha is set to
        // 1 here, so hasChallenge becomes true immediately.
        layoutContent.y = getScreenHeight()
        layoutContent.alpha = 1f
        layoutContent.animate().translationY(0f)
    }

    fun getComponent(): T {
        return component
    }

    override fun isCodeVisible(): Boolean {
        // True only when some activity can handle the same-device intent and both security checks
        // pass.
        return canHandleIntent(MfaIntents.newSameDeviceMfaIntent(targetAction)) &&
            checkSecurityPreconditions()
    }

    override fun showStatus(statusData: StatusFragment.StatusData, animate: Boolean) {
        layoutFragmentContainer.visibility = View.VISIBLE
        val fragment = createStatusFragment(statusData)
        // replace keeps at most one fragment in the container. The four animations are enter,
        // exit, popEnter and popExit, and they apply only when animate is true.
        supportFragmentManager.beginTransaction()
            .doIf(animate) {
                setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left)
            }
            .replace(R.id.layoutFragmentContainer, fragment, "fragment_status")
            .commit()
    }

    override fun hideStatus() {
        layoutFragmentContainer.visibility = View.GONE
    }

    private fun slideOutThen(function: () -> Unit) {
        // While the panel is showing, the callback waits for the 300 ms slide-down and fade to
        // end. A call made during that animation is dropped. If the panel is not showing, the
        // callback runs at once.
        if (hasChallenge()) {
            if (!animating) {
                animating = true
                layoutContent.animate()
                    .translationY(getScreenHeight())
                    .setDuration(300)
                    .setListener(AnimationEndListener(function))
                layoutBg.animate()
                    .alpha(0f)
                    .setDuration(300)
            }
        } else {
            function()
        }
    }

    override fun showTwoFaNotRegistered() {
        // Shows the bottom sheet only if none with this tag exists, so repeated calls do not stack
        // copies.
        findNotRegisteredFragment() ?: SmsChallengeBottomSheet().show(supportFragmentManager, "two_fa_not_registered")
    }

    private fun findNotRegisteredFragment(): SmsChallengeBottomSheet? {
        return supportFragmentManager.findFragmentByTag("two_fa_not_registered") as? SmsChallengeBottomSheet
    }

    override fun showChallenge(errorText: String) {
        // Does nothing when no fragment has this tag or when the fragment is of another type.
        val fragment =
            supportFragmentManager.findFragmentByTag("fragment_rolling_code") ?: return
        if (fragment is BaseEnterZaldeLiaFragment) {
            fragment.showError(errorText)
        }
    }

    override fun showPrompt(errorText: String) {
        val fragment =
            supportFragmentManager.findFragmentByTag("fragment_sms_code") ?: return
        if (fragment is BaseEnterSmsCodeFragment) {
            fragment.showError(errorText)
        }
    }

    override fun showChallengeError(errorText: String) {
        val fragment =
            supportFragmentManager.findFragmentByTag("fragment_question") ?: return
        if (fragment is MfaChallengeQuestionFragment) {
            fragment.showError(errorText)
        }
    }

    abstract fun finishAndReturn()

    protected fun requireComponent(): T {
        return component
    }

    override fun setChallengeAction(type: MfaChallengeView.ChallengeAction) {
    }

    override fun onAnswersSelected(answers: MfaAnswers) {
        presenter.submitAnswers(answers)
    }

    override fun finishWithResult(result: Parcelable) {
        // The result goes under the "extras_result" key with RESULT_OK. finish() and the
        // activityLauncher call run only after the slide-out ends, or at once if the panel is
        // hidden.
        slideOutThen({
            val intent = Intent()
            intent.putExtra("extras_result", result)
            setResult(Activity.RESULT_OK, intent)
            finish()

            activityLauncher.finishActivity(this)
        })
    }

    override fun onMethodSelected(challengeType: MfaService.ChallengeType) {
        presenter.startChallenge(challengeType)
    }

    override fun onDismiss() {
        presenter.onDismiss()
    }

    override fun showTitle(title: String?, status: Boolean) {
        analytics.sendEvent2(AnalyticsEvent.SessionExpired())
        handleSessionExpired(title, status)
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage(code: String) {
        // Forwards the code to presenter.onCodeEntered; nothing is displayed here.
        presenter.onCodeEntered(code)
    }

    override fun showPhoneNumber(code: String) {
        presenter.onCodeSubmitted(code)
    }

    override fun callPhoneNumber(phoneNumber: String) {
        PhoneDialer.dial(this, phoneNumber)
    }

    override fun setSubmitVisible(visible: Boolean) {
        errorBanner.setVisibilityAnimated(visible)
    }

    override fun showChallengeDetails(message: String, phoneNumber: String) {
        // The negative button dismisses the dialog and then dials the same number that its label
        // shows.
        showErrorDialog(
            message = message,
            positiveAction = "OK" to { dialog: DialogInterface -> dialog.dismiss() },
            negativeAction = "Call $phoneNumber" to { dialog: DialogInterface ->
                dialog.dismiss()
                PhoneDialer.dial(this, phoneNumber)
            }
        )
    }

    override fun closeFlow() {
        finishAndReturn()
    }

    override fun showInvalidEnrolment() {
        // The action ids match the branches of onActionSelected, which handles the buttons of the
        // dialog shown here.
        showInvalidEnrolFragment(
            ActionHost.ActionItem("", "close_screen"),
            ActionHost.ActionItem("", "open_link"),
            ActionHost.ActionItem("", "call_us"),
            ActionHost.ActionItem("", "open_three_fa_switch_device"),
            presenter.isEnrolled()
        )
    }

    override fun hasChallenge(): Boolean {
        // Exact comparison, so the panel counts as showing only at full alpha. After onCreate,
        // alpha is 0 and this returns false until hideCodeInput sets it to 1.
        return layoutContent.alpha == 1f
    }

    override fun setResendEnabled(visible: Boolean?) {
        pendingFlag = visible
    }

    private fun showFullScreenDialogFragment(
        title: String,
        message: String,
        showCloseButton: Boolean = true,
        positiveAction: ActionHost.ActionItem? = null,
        negativeAction: ActionHost.ActionItem? = null
    ) {
        // Hides the keyboard before the full-screen dialog covers the input.
        hideKeyboard()
        val dialogFragment =
            AlertDialogFragment.newInstance(title, message, showCloseButton, positiveAction, negativeAction)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Added over android.R.id.content on the back stack. onBackPressed never calls super, so
        // the back key goes to presenter.onBack and does not pop this entry by itself.
        fragmentTransaction
            .add(android.R.id.content, dialogFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun showInvalidEnrolFragment(
        closeAction: ActionHost.ActionItem,
        help: ActionHost.ActionItem,
        callUs: ActionHost.ActionItem,
        switchDevice: ActionHost.ActionItem,
        isEnrolled: Boolean
    ) {
        hideKeyboard()
        val dialogFragment = DisableZaldeLiaErrorDialogFragment.newInstance(closeAction, help, callUs, switchDevice, isEnrolled)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction
            .add(android.R.id.content, dialogFragment)
            .addToBackStack(null)
            .commit()
        // The screen view is logged right after commit is scheduled.
        analytics.sendScreenView(AnalyticsScreenView("auth_app_invalid_enrol_preferences"))
    }

    override fun showFullChallenge(activityId: String, mac: String, mfaAction: String) {
        // If the checks fail, the method returns without launching anything or telling the
        // presenter.
        if (!checkSecurityPreconditions()) {
            return
        }

        val intent = MfaIntents.newSameDeviceMfaIntent(targetAction)
        intent.putExtra("activityId", activityId)
        intent.putExtra("action", mfaAction)
        intent.putExtra("macId", mac)
        // 1983 must match the check in onActivityResult, or the authenticator result is not
        // forwarded.
        startActivityForResult(intent, 1983)
    }

    protected fun checkSecurityPreconditions(): Boolean {
        val packageToCheck = targetPackage
        return securityUtils.isIncompatible(this, packageToCheck, targetSignature) &&
            securityUtils.isCompatible(this, targetAction, packageToCheck)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1983) {
            // Only the result code reaches the presenter; the returned data intent is ignored.
            presenter.onResultFromAuthenticator(resultCode)
        }
    }

    override fun validateChallenge(type: MfaService.ChallengeType, errorText: String): Boolean {
        // A challenge type outside these three gives a null tag.
        val fragmentTag = when (type) {
            MfaService.ChallengeType.SMS -> "fragment_sms_code"
            MfaService.ChallengeType.ROLLING_CODE -> "fragment_rolling_code"
            MfaService.ChallengeType.Q_AND_A -> "fragment_question"
            else -> null
        }
        // Returns false when no fragment is found. Any fragment found gives true, even one
        // matching none of the three classes, and then no error is shown.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) ?: return false
        if (fragment is BaseEnterSmsCodeFragment) {
            fragment.showError(errorText)
        } else if (fragment is BaseEnterZaldeLiaFragment) {
            fragment.showError(errorText)
        } else if (fragment is MfaChallengeQuestionFragment) {
            fragment.showError(errorText)
        }
        return true
    }

    override fun dismissTwoFaNotRegistered() {
        val bottomSheet = findNotRegisteredFragment() ?: return
        bottomSheet.dismiss()
    }

    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so a missing required extra throws before any setup, and
        // launchAction runs ahead of the base class.
        readIntentExtras()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_challenge)

        backButton.setOnClickListener {
            presenter.onClose()
        }

        // The background starts transparent and fades in to full alpha.
        layoutBg = findViewById<View>(R.id.layout_bg).apply {
            alpha = 0f
            animate().alpha(1f)
        }

        layoutContent = findViewById<View>(R.id.content).apply {
            alpha = 0f
            // The content starts transparent and off screen, so hasChallenge is false until
            // showContent runs.
            y = getScreenHeight()

            // frameLayout looks up the same R.id.content view, so the top corners of the content
            // panel are clipped.
            frameLayout.applyRoundedCorners(R.dimen.radius_top)
        }
        // Restored only after the views exist and the extras have been read.
        presenter.restoreInstanceState(savedInstanceState)
    }

    private fun View.applyRoundedCorners(cornerRadius: Int) {
        // cornerRadius is a dimension resource id, not pixels; getDimensionPixelOffset converts it
        // and drops the fraction.
        val radius = resources.getDimensionPixelOffset(cornerRadius).toFloat()
        this.outlineProvider = RoundedOutlineProvider(radius)
        this.clipToOutline = true
    }

    fun getScreenHeight(): Float {
        // Display height in pixels, used as the y offset that places the panel just below the
        // visible area.
        return windowManager.defaultDisplay.height.toFloat()
    }

    abstract fun createStatusFragment(statusData: StatusFragment.StatusData): Fragment

    fun readIntentExtras() {
        // The three required extras each throw RuntimeException when absent. The keys match the
        // ones buildArgs writes, so the caller must put that bundle into the intent extras.
        val activityId = intent.extras?.getString(EXTRA_ACTIVITY_ID)
            ?: throw RuntimeException("please use newInstance to get the activityId")
        val analyticsAction = intent.extras?.getString(EXTRA_ANALYTICS_ACTION)
            ?: throw RuntimeException("please use newInstance to get the analtyics tag")
        val mfaAction = intent.extras?.getString(EXTRA_MFA_ACTION)
            ?: throw RuntimeException("please use newInstance to get the mfa action")
        launchAction(
            activityId,
            analyticsAction,
            mfaAction,
            intent.extras?.getString(EXTRA_MAC),
            intent.extras?.getString(EXTRA_PRODUCT_TYPE)
        )
    }

    override fun showProgress() {
        presenter.showProgress()
    }

    override fun onComplete() {
        presenter.onComplete()
    }

    override fun onSuccess() {
        presenter.onSuccess()
    }

    override fun openNotRegisteredHelp() {
        val helpLinkUrl = getString(app.res.R.string.link_not_two_fa_registered)
        PhoneDialer.openLink(this, helpLinkUrl)
    }

    override fun showNotice(title: String, message: String) {
        val okItem = ActionHost.ActionItem(getString(R.string.btn_close), "close_screen")
        val cancelItem = ActionHost.ActionItem(getString(R.string.btn_close), "close_screen")
        // Both buttons map to "close_screen", which onActionSelected sends to presenter.onClose.
        showFullScreenDialogFragment(title, message, showCloseButton = false, positiveAction = okItem, negativeAction = cancelItem)
    }

    override fun showAlert(title: String, message: String) {
        showFullScreenDialogFragment(title, message)
    }

    override fun onPause() {
        super.onPause()
        // The presenter is detached on every pause and attached again in onResume, so it holds
        // this view only while the screen is resumed.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun setTitle(title: String, status: Boolean) {
        // Example: setTitle("A", false) shows A and leaves titleSet false, so setTitle("B", true)
        // still shows B, and any later call is ignored.
        if (!titleSet) {
            txtTitle.text = title
            titleSet = status
        }
    }

    override fun hideToolbar() {
        toolbarView.setVisibilityAnimated(false)
    }

    override fun openAuthenticator() {
        presenter.onOpenAuthenticator()
    }

    override fun cancelAuthenticator() {
        presenter.onBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun onConfirm() {
        presenter.onConfirm()
    }

    override fun onDismissed() {
        presenter.onDismissed()
    }

    override fun onSessionExpired(message: String?, status: Boolean) {
        // Only acts when activityLauncher.canHandle accepts this class name. The presenter call is
        // handed to runOnLifecycleEvent for ON_RESUME.
        if (activityLauncher.canHandle(javaClass.name)) {
            lifecycle.runOnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
                presenter.setLoading(message, status)
            }
        }
    }

    override fun onActionSelected(actionId: String, params: Any?): Boolean {
        // Returns true for every id, including unknown ones, which do nothing.
        when (actionId) {
            "close_screen" -> {
                presenter.onClose()
            }
            "open_link" -> {
                val newUrl: String = getString(R.string.mfa_need_help_link)
                PhoneDialer.openLink(this, newUrl)
                analytics.sendEvent2(AnalyticsEvent("auth_app_invalid_enrol_preferences_hc"))
            }
            "call_us" -> {
                PhoneDialer.dial(this, PhoneDialer.getPhoneNumber(this))
            }
            "open_three_fa_switch_device" -> {
                presenter.onSwitchDevice()
            }
        }
        return true
    }

    protected fun setComponent(component: T) {
        this.component = component
    }

    // The outline is taller than the view by the radius, so only the top corners are rounded.
    private class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // A null outline is skipped, and a null view throws. Example: a view 800 px tall with
            // radius 24 gets a 0–824 rect, so its rounded bottom corners fall outside the clipped
            // area.
            outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }

    private class AnimationEndListener(private val function: () -> Unit) : AnimatorEndListener() {
        /**
         * Runs the callback from slideOutThen when the panel's slide-down animation ends.
         */
        override fun onAnimationEnd(animation: Animator) {
            function()
        }
    }

    companion object {
        private const val EXTRA_ACTIVITY_ID = "activityId"
        private const val EXTRA_ANALYTICS_ACTION = "analytics_action"
        private const val EXTRA_MFA_ACTION = "mfaAction"
        private const val EXTRA_MAC = "mac"
        private const val EXTRA_PRODUCT_TYPE = "productType"

        fun buildArgs(
            activityId: String,
            analyticsActionTag: String,
            mfaAction: String,
            macId: String? = null,
            lob: String? = null
        ): Bundle {
            // macId is stored under "mac" and lob under "productType". Null values are stored as
            // null and read back as null by readIntentExtras.
            return Bundle().apply {
                putString(EXTRA_ACTIVITY_ID, activityId)
                putString(EXTRA_ANALYTICS_ACTION, analyticsActionTag)
                putString(EXTRA_MFA_ACTION, mfaAction)
                putString(EXTRA_MAC, macId)
                putString(EXTRA_PRODUCT_TYPE, lob)
            }
        }
    }
}
