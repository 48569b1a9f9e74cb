/*
 * Runs the screen where a user approves or denies an identify-MFA request that arrives as a
 * serialized notification in the intent extras, and switches the layout between the pending,
 * success, partial-success, timed-out, declined and limit-exceeded views. The injected presenter
 * drives the screen through the MfaApprovalView callbacks, and every button tap is routed back to
 * it through a traced wrapper. onCreate needs both the "userId" and "notification" extras and
 * throws without them; it binds the notification before the base onCreate runs, then inflates the
 * layout, wires listeners and restores presenter state. The presenter and the item click listener
 * are attached in onResume and detached in onPause. The scroll position shrinks and fades the
 * title, toggles the sticky timer header, shows a one-time scroll clue and tells the presenter
 * when the end is reached.
 */
package app.mfa2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
import app.mfa.DashboardListenerBase
import app.mfa.MfaApprovalView
import app.mfa.items.BasePaymentPresenter
import app.phone.PhoneDialer
import app.platform.SdkVersion
import app.res2.ColorRes
import app.res2.ColorResources
import app.res2.ColorValues
import app.res2.DimenValues
import app.res2.IdRes
import app.res2.LayoutRes
import app.res2.LottieRes
import app.res2.ResourceIds
import app.status.StatusFragment
import app.text.DurationFormatter
import app.view.BaseMvpActivity
import app.view.ViewVisibilityUtils.hide
import app.view.hideImmediately
import app.view.setPaddingValues
import app.view.ViewVisibilityUtils.show
import analytics2.AnalyticsEvent
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotificationEnum
import au.com.valrevan.utils.setupRecyclerView
import au.com.valrevan.utils.createClickableText
import au.com.valrevan.utils.doIf
import au.com.valrevan.utils.maxScrollOffset
import au.com.valrevan.utils.runIfTrue
import au.com.valrevan.utils.setPillText
import au.com.valrevan.utils.setVisibilityAnimated
import au.com.valrevan.widget.ArcProgressView
import au.com.valrevan.widget.MacNestedScrollView
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mqui.customview.MqButton
import receiver.mfa.MfaCancelReceiver

/** Base screen for approving or denying an identify MFA notification. */
abstract class BaseIdentifyMfaActivity : BaseMvpActivity(),
    MfaApprovalView,
    ArcProgressView.LottieHelperProvider,
    StatusFragment.StatusActionListener {

    /**
     * Receives every user action and lifecycle event below; as a lateinit it throws if read before
     * injection assigns it, and onCreate reads it at its last step.
     */
    @field:Inject
    lateinit var presenter: BasePaymentPresenter

    /**
     * Handed out through provideLottieHelper so the ArcProgressView can reach it.
     */
    @field:Inject
    lateinit var lottieHelper: LottieHelper

    /**
     * All view fields resolve lazily on first access and cache that result, so they may only be
     * touched after setContentView in onCreate; an earlier read would cache a lookup made against
     * an empty window.
     */
    private val bottomSuccess by lazy { findViewById<View>(IdRes.consentSuccessCode) }
    private val bottomTimeOut by lazy { findViewById<View>(IdRes.consentTimeOutCode) }
    private val bottomView by lazy { findViewById<View>(IdRes.consentView) }

    private val btnDeny by lazy { findViewById<MqButton>(IdRes.consentDeny) }
    private val btnAccept by lazy { findViewById<MqButton>(IdRes.consentAccept) }

    private val layoutContent by lazy { findViewById<LinearLayout>(IdRes.content_view) }
    private val header by lazy { findViewById<View>(IdRes.consentHeader) }
    private val headerView by lazy { findViewById<View>(IdRes.consentHeaderView) }
    private val txtTitle by lazy { findViewById<TextView>(IdRes.title) }
    private val headerViewPlaceHolder by lazy { findViewById<View>(IdRes.consentHeaderViewPlaceHolder) }
    /**
     * The placeholder header contains its own views with the same title and pill ids, so this
     * lookup is scoped to that group; the unscoped txtTitle and txtPill lookups return the first
     * match in the whole hierarchy instead.
     */
    private val txtTitlePlaceholder by lazy { findViewById<ViewGroup>(IdRes.consentHeaderViewPlaceHolder).findViewById<TextView>(IdRes.title) }
    private val txtPill by lazy { findViewById<TextView>(IdRes.pill) }
    private val txtPlaceHolderPill by lazy { findViewById<ViewGroup>(IdRes.consentHeaderViewPlaceHolder).findViewById<TextView>(IdRes.pill) }
    private val txtHeaderTitle by lazy { findViewById<TextView>(IdRes.consentHeaderTitle) }
    private val txtHeaderPill by lazy { findViewById<TextView>(IdRes.consentHeaderPill) }
    private val txtTitleSuccess by lazy { findViewById<TextView>(IdRes.consentSuccessTitle) }
    private val txtSubtitleSuccess by lazy { findViewById<TextView>(IdRes.consentSuccessSubtitle) }
    private val txtTitleSuccessPill by lazy { findViewById<TextView>(IdRes.consentSuccessPill) }
    private val txtTitlePartialSuccess by lazy { findViewById<TextView>(IdRes.consentPartialSuccessTitle) }
    private val txtSubtitlePartialSuccess by lazy { findViewById<TextView>(IdRes.consentPartialSuccessSubtitle) }
    private val imgPartialSuccess by lazy { findViewById<ImageView>(IdRes.consentPartialSuccessImage) }
    private val txtTimer by lazy { findViewById<TextView>(IdRes.timer) }
    private val layoutTimer by lazy { findViewById<View>(IdRes.timerLayout) }
    private val txtTopTimer by lazy { findViewById<TextView>(IdRes.timerHeader) }
    private val layoutTimerAnimation by lazy { findViewById<View>(IdRes.timerAnimationLayout) }
    private val imgMfaBg by lazy { findViewById<ImageView>(IdRes.timerBackground) }
    private val imgTimerAnimationBg by lazy { findViewById<ImageView>(IdRes.timerAnimationBg) }
    private val spaceTop by lazy { findViewById<View>(IdRes.timerSpace) }
    private val layoutToolbar by lazy { findViewById<View>(IdRes.timerToolbar) }
    private val denyImageBG by lazy { findViewById<ImageView>(IdRes.imgDenyBg) }
    private val headerSuccess by lazy { findViewById<View>(IdRes.consentHeaderSuccessView) }
    private val headerCmaJointSuccess by lazy { findViewById<View>(IdRes.consentHeaderSuccessJointView) }
    private val headerLottieImgSuccess by lazy { findViewById<LottieAnimationView>(IdRes.headerLottieImgSuccess) }

    private val scrollViewContent by lazy { findViewById<MacNestedScrollView>(IdRes.scrollViewContent) }
    private val scrollClue by lazy { findViewById<View>(IdRes.scrollClue) }

    private val headerPartialSuccess by lazy { findViewById<View>(IdRes.consentHeaderPartialSuccessView) }
    private val headerLottieImgPartialSuccess by lazy { findViewById<LottieAnimationView>(IdRes.headerLottieImgPartialSuccess) }
    private val headerCmaJoint202 by lazy { findViewById<View>(IdRes.consentHeaderPartialSuccessJointView) }

    private val viewDecline by lazy { findViewById<View>(IdRes.viewDecline) }
    private val viewDeclineContent by lazy { findViewById<View>(IdRes.viewDeclineContent) }
    private val txtTitleDecline by lazy { findViewById<TextView>(IdRes.consentDeclineTitle) }
    private val txtSubtitleDecline by lazy { findViewById<TextView>(IdRes.consentDeclineSubtitle) }
    private val textViewDeniedTitle by lazy { findViewById<TextView>(IdRes.textViewDeniedTitle) }
    private val textViewDeniedSubtitle by lazy { findViewById<TextView>(IdRes.textViewDeniedSubtitle) }
    private val textViewDeniedLink by lazy { findViewById<TextView>(IdRes.textViewDeniedLink) }
    private val btnMfaChangeYourPassword by lazy { findViewById<View>(IdRes.btnMfaChangeYourPassword) }
    private val btnMfaOpenMBankingApp by lazy { findViewById<View>(IdRes.btnMfaOpenMBankingApp) }
    private val btnMfaBbDismiss by lazy { findViewById<View>(IdRes.btnMfaBbDismiss) }
    private val btnMfaDismiss by lazy { findViewById<View>(IdRes.btnMfaDismiss) }
    private val textDeniedCallUs by lazy { findViewById<TextView>(IdRes.textViewCallUs) }
    private val headerLottieImgDenied by lazy { findViewById<LottieAnimationView>(IdRes.headerLottieImgDenied) }

    private val viewLimitExceeded by lazy { findViewById<View>(IdRes.errorIdentifyMfaLimitExceeded) }

    private val detailsCard by lazy { findViewById<View>(IdRes.consentDetailsCard) }
    private val recyclerView by lazy { findViewById<RecyclerView>(IdRes.consentRecyclerView) }

    val loadingSpinner by lazy { findViewById<View>(IdRes.progressBar) }
    private val layoutFragmentContainer by lazy { findViewById<FrameLayout>(IdRes.layoutFragmentContainer) }
    private val arcProgressView by lazy { findViewById<ArcProgressView>(IdRes.arcProgress) }

    /**
     * Created eagerly because onCreate hands it to setupRecyclerView and onResume attaches its
     * click listener; the updateItem* callbacks forward the presenter's list changes to it.
     */
    private val itemAdapter = ItemAdapter()

    /**
     * While this full-screen view is visible, updateScrollClue does not fade the scroll clue in.
     */
    val composeViewFullScreen by lazy {
        findViewById<ComposeView>(IdRes.composeViewFullScreen)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; when it delivers text that
     * presenter.isValidInput accepts, the screen closes through onRefresh.
     */
    private val lifecycleHelper = MfaCancelReceiver { text ->
        presenter.isValidInput(text).runIfTrue { onRefresh() }
    }
    /**
     * Arc colours used from setupArcProgress until progress passes 80; the end colour is listed
     * twice, giving the shader three stops.
     */
    private val initialShaderColors by lazy {
        intArrayOf(
            ContextCompat.getColor(this, ColorRes.startRed),
            ContextCompat.getColor(this, ColorRes.endOrange),
            ContextCompat.getColor(this, ColorRes.endOrange)
        )
    }
    /**
     * Swapped onto the arc once, by the progress listener, when progress first exceeds 80.
     */
    private val finalShaderColors by lazy {
        intArrayOf(
            ContextCompat.getColor(this, ColorRes.startGreen),
            ContextCompat.getColor(this, ColorRes.endGreen),
            ContextCompat.getColor(this, ColorRes.endGreen)
        )
    }

    /**
     * Nothing in the class sets this back to true, so the scroll clue fades in at most once per
     * activity instance.
     */
    private var shouldShowScrollClue = true


    override fun clearErrors() {
        hide(detailsCard)
    }

    /**
     * Announces the remaining time for accessibility. The long form always speaks; the short form
     * speaks only when formatShortDuration returns non-blank text, so an empty formatted value
     * produces no announcement.
     */
    override fun setAccountSelected(value: Long, isLong: Boolean) {
        if (isLong) {
            layoutTimer.announceForAccessibility(
                getString(
                    ResourceIds.play_protect_verdict,
                    DurationFormatter.formatDuration(value)
                )
            )
        } else {
            val text = with(DurationFormatter) { formatShortDuration(value) }
            if (text != null && !text.isBlank()) {
                layoutTimer.announceForAccessibility(
                    getString(ResourceIds.play_protect_verdict, text)
                )
            }
        }
    }

    /**
     * Swaps the pending header for the joint partial-success header and shows the success footer
     * in place of the action and timeout footers.
     */
    override fun showNoItems() {
        headerView.visibility = View.GONE
        headerCmaJoint202.visibility = View.VISIBLE
        bottomSuccess.visibility = View.VISIBLE
        bottomTimeOut.visibility = View.GONE
        bottomView.visibility = View.GONE
        headerViewPlaceHolder.visibility = View.GONE
    }

    /**
     * A subtitle switches the partial-success view to text plus a static image; with a null
     * subtitle both are GONE and the Lottie animation is shown instead.
     */
    override fun showTitleAndSubtitle(txt: CharSequence, subtitle: CharSequence?) {
        txtTitlePartialSuccess.text = txt
        txtSubtitlePartialSuccess.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        imgPartialSuccess.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        headerLottieImgPartialSuccess.visibility = if (subtitle != null) View.GONE else View.VISIBLE
        txtSubtitlePartialSuccess.text = subtitle
    }

    /**
     * replace keeps at most one fragment, tagged "fragment_status", in the container; the custom
     * enter and exit animations are added only when shouldAnimate is true.
     */
    override fun showStatusFragment(statusData: StatusFragment.StatusData, shouldAnimate: Boolean) {
        layoutFragmentContainer.visibility = View.VISIBLE
        val fragment = createStatusFragment(statusData)

        supportFragmentManager.beginTransaction()
            .doIf(shouldAnimate) {
                setCustomAnimations(DimenValues.enter, DimenValues.exit, DimenValues.enter, DimenValues.exit)
            }
            .replace(IdRes.layoutFragmentContainer, fragment, "fragment_status")
            .commit()
    }

    override fun showEmptyState() {
        bottomTimeOut.setVisibilityAnimated(true)
    }

    override fun provideLottieHelper(): LottieHelper = lottieHelper

    /**
     * Hides the same four timer views that showApprovalSuccess shows again; the top timer is
     * hidden without animation while the timer layout fades.
     */
    override fun showNextStep() {
        layoutTimer.setVisibilityAnimated(false)
        hideImmediately(txtTopTimer)
        hide(arcProgressView)
        hide(txtHeaderTitle)
    }

    /**
     * The same countdown text goes to both the in-content and header timers, each with a spoken
     * content description built by formatTimeLeft.
     */
    override fun showAccountName(timer: String) {
        txtTimer.text = timer
        txtTimer.contentDescription = DurationFormatter.formatTimeLeft(timer)
        txtTopTimer.text = timer
        txtTopTimer.contentDescription = DurationFormatter.formatTimeLeft(timer)
    }

    override fun setMfaTitle(txt: CharSequence, subtitle: CharSequence?, pillText: String) {
        txtTitleSuccess.text = txt
        txtSubtitleSuccess.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        txtSubtitleSuccess.text = subtitle
        txtTitleSuccessPill.setPillText(pillText)
    }

    override fun setAcceptLabel(txt: String) {
        btnAccept.label = txt
    }

    /**
     * Switches to the partial-success layout and plays its animation. With isLoading true the
     * placeholder header stays INVISIBLE, so it still takes its space and the centred content does
     * not jump; with false it is GONE and the space collapses.
     */
    override fun setSubmitEnabled(isLoading: Boolean) {
        layoutContent.gravity = Gravity.CENTER
        headerView.visibility = View.GONE
        txtHeaderTitle.visibility = View.GONE
        headerPartialSuccess.visibility = View.VISIBLE
        bottomSuccess.visibility = View.VISIBLE
        bottomTimeOut.visibility = View.GONE
        bottomView.visibility = View.GONE
        headerLottieImgPartialSuccess.playAnimation()
        headerViewPlaceHolder.visibility = if (isLoading) View.INVISIBLE else View.GONE
    }

    override fun getActivity(): Activity = this

    override fun showAccountNumber(message: String) {
        showErrorMessage2(message)
    }

    override fun showApprovalSuccess() {
        layoutTimer.setVisibilityAnimated(true)

        show(txtTopTimer)
        show(arcProgressView)
        show(txtHeaderTitle)
    }

    override fun showMessage(txt: String) {
        btnDeny.label = txt
    }

    override fun showTitle(txt: CharSequence, subtitle: CharSequence?) {
        txtTitleDecline.text = txt
        txtSubtitleDecline.visibility = if (subtitle != null) View.VISIBLE else View.GONE
        txtSubtitleDecline.text = subtitle
    }

    /**
     * Shows the clue only while height plus scrollY does not exceed maxScrollOffset, the accept
     * button is still disabled and the full-screen compose view is hidden; any other case fades it
     * out. For example, with a height of 800, scrollY 200 and a maxScrollOffset of 1200, 1000 ≤
     * 1200, so the clue may appear. notifyScrolledToEnd uses the same sum with the opposite test.
     */
    fun updateScrollClue() {
        if ((scrollViewContent.height + scrollViewContent.scrollY) <= scrollViewContent.maxScrollOffset()
        ) {

            if (!btnAccept.isEnabled && composeViewFullScreen.visibility != View.VISIBLE
            ) {
                if (shouldShowScrollClue && composeViewFullScreen.visibility != View.VISIBLE) {
                    showScrollClue()
                    shouldShowScrollClue = false
                }
            } else {
                hideScrollClue()
            }
        } else {
            hideScrollClue()
        }
    }

    /**
     * Closes the screen in two steps: it finishes the activity directly, then asks
     * activityLauncher to finish it. The cancel receiver and showDialogAndFinish both end up here.
     */
    override fun onRefresh() {
        super.finish()
        activityLauncher.finishActivity(this)
    }

    override fun showApproved() {
        bottomView.setVisibilityAnimated(false)
    }

    /**
     * Open so subclasses can replace the declined content; it shows the change-password and
     * dismiss buttons, hides the link and the other dismiss button, then fades the decline views
     * in.
     */
    open fun showDenyState() {
        textViewDeniedTitle.text = getText(ResourceIds.verification_contact_bank)
        textViewDeniedSubtitle.text = getText(ResourceIds.not_you_change_password)
        show(btnMfaChangeYourPassword)
        show(btnMfaDismiss)
        hide(textViewDeniedLink)
        hide(btnMfaBbDismiss)
        animateViewsIn(viewDecline, viewDeclineContent)
    }

    /**
     * The first button calls presenter.reject() and the second calls presenter.dismiss().
     */
    override fun showDetails(message: String, phoneNumber: String) {
        showErrorDialog(
            "Error",
            message,
            "OK" to { _: DialogInterface -> presenter.reject() },
            "Call now" to { _: DialogInterface -> presenter.dismiss() }
        )
    }

    override fun showRetryAction() {
        layoutContent.gravity = Gravity.CENTER
        headerView.visibility = View.GONE
        txtHeaderTitle.visibility = View.GONE
        headerSuccess.visibility = View.VISIBLE
        bottomSuccess.visibility = View.VISIBLE
        bottomTimeOut.visibility = View.GONE
        bottomView.visibility = View.GONE
        headerViewPlaceHolder.visibility = View.GONE
    }

    override fun callPhone(phoneNumber: String) {
        PhoneDialer.dial(this, phoneNumber)
    }

    override fun hideContent() {
        viewLimitExceeded.visibility = View.VISIBLE
    }

    override fun showContent() {
        supportFragmentManager.popBackStackImmediate()
        layoutFragmentContainer.visibility = View.GONE
    }

    override fun hideLoadingSpinner() {
        hide(loadingSpinner)
    }

    /**
     * The same drawable goes to all three background images, so the header, the animated timer
     * background and the deny screen match.
     */
    override fun setBackgroundImages(isSuccess: Boolean) {
        if (isSuccess) {
            imgMfaBg.setImageResource(ColorValues.success)
            imgTimerAnimationBg.setImageResource(ColorValues.success)
            denyImageBG.setImageResource(ColorValues.success)
        } else {
            imgMfaBg.setImageResource(ColorValues.failed)
            imgTimerAnimationBg.setImageResource(ColorValues.failed)
            denyImageBG.setImageResource(ColorValues.failed)
        }
    }

    /**
     * Reads the same extra as onCreate and throws when it is missing, so callers can rely on a
     * non-null id.
     */
    fun getUserIdExtra(): String {
        return intent.extras?.getString("userId") ?: throw RuntimeException("please use newInstance")
    }

    /**
     * Branch order decides the result: isNumberPadStatus wins over isTaskStatus, and both win over
     * actionType. For example, (true, true, "ACCOUNT_INCOME_REDIRECTION") takes the number-pad
     * branch. Paths that delegate to showDenyState return early because that method animates the
     * views itself; every other path reaches the single animateViewsIn at the end.
     */
    override fun showStatus(isNumberPadStatus: Boolean, isTaskStatus: Boolean, actionType: String) {
        if (isNumberPadStatus) {
            textViewDeniedTitle.text = getText(ResourceIds.verification_failed)
            hide(textViewDeniedSubtitle)
            hide(btnMfaChangeYourPassword)
            hide(btnMfaDismiss)
            show(textViewDeniedLink)
            show(btnMfaBbDismiss)
        } else if (isTaskStatus) {
            if (actionType == "ACCOUNT_INCOME_REDIRECTION" ||
                actionType == "AMEND_ANNUAL_PENSION_DETAILS"
            ) {
                showDenyState()
                return
            }
            textViewDeniedTitle.text = getText(ResourceIds.verification_declined)
            hide(textViewDeniedSubtitle)
            hide(btnMfaChangeYourPassword)
            hide(btnMfaDismiss)
            hide(textViewDeniedLink)
            show(btnMfaBbDismiss)
        } else if (actionType == "SF_CLIENT_IDENTITY_VERIFICATION") {
            textViewDeniedTitle.text = getText(ResourceIds.verification_not_approved)
            textViewDeniedSubtitle.text = getText(ResourceIds.deny_proof_try_again)
            show(textViewDeniedSubtitle)
            // Builds "<failed_proof_we_sent>, call us." with a clickable span on "call us" that
            // leads to onCallUsClicked.
            val combinedText = SpannableStringBuilder()

            val callUsText = createClickableText(
                "call us",
                "call us",
                ContextCompat.getColor(this, ColorRes.linkBlue),
                true
            ) { view -> callUsClickedTraced(view) }

            combinedText.append(getString(ResourceIds.failed_proof_we_sent))
            combinedText.append(", ")
            combinedText.append(callUsText)
            combinedText.append(".")

            textDeniedCallUs.text = combinedText
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            textDeniedCallUs.movementMethod = LinkMovementMethod.getInstance()
            show(textDeniedCallUs)
            hide(btnMfaChangeYourPassword)
            hide(btnMfaDismiss)
            hide(textViewDeniedLink)
            show(btnMfaBbDismiss)
        } else if (actionType == "ONLINE_CARD_TRANSACTION_PAYMENT" ||
            actionType == "ONLINE_CARD_TRANSACTION_NON_PAYMENT"
        ) {
            // This branch leaves btnMfaDismiss and btnMfaBbDismiss as they were, changing only the
            // subtitle, the link and the two other buttons.
            textViewDeniedTitle.text = getText(ResourceIds.card_declined_title)
            textViewDeniedSubtitle.text = getText(ResourceIds.deny_proof_contact_open_banking)
            show(textViewDeniedSubtitle)
            hide(textViewDeniedLink)
            hide(btnMfaChangeYourPassword)
            show(btnMfaOpenMBankingApp)
        } else if (actionType == "CONNECTIVITY_FORM_AUTHORISATION") {
            textViewDeniedTitle.text = getText(ResourceIds.connectivity_form_declined)
            hide(textViewDeniedSubtitle)
            hide(btnMfaChangeYourPassword)
            hide(btnMfaDismiss)
            hide(textViewDeniedLink)
            show(btnMfaBbDismiss)
        } else {
            // An action type unknown to the enum gives null, as does one whose flag is false; both
            // fall through and animate the decline views with whatever texts they already hold.
            val notification = IdentifyMfaNotificationEnum.of(actionType)
            if (notification != null && notification.showDenyStateWithChangePassword) {
                showDenyState()
                return
            }
        }
        animateViewsIn(viewDecline, viewDeclineContent)
    }

    override fun setAmount(duration: Long, startProgress: Float) {
        arcProgressView.animateProgress(duration, startProgress)
    }

    override fun showFinish() {
        activityLauncher.showLoginPin(this, options = null)
    }

    /**
     * Writes the title and pill to all three header copies (main, placeholder, collapsed), so
     * whichever header is visible shows the same text.
     */
    override fun setSubtitle(txt: CharSequence, pillText: String) {
        txtTitle.text = txt
        txtTitlePlaceholder.text = txt
        txtHeaderTitle.text = txt
        txtHeaderPill.setPillText(pillText)
        txtPill.setPillText(pillText)
        txtPlaceHolderPill.setPillText(pillText)
    }

    /**
     * Hides the pills and the scroll clue at once, without the fade that hideScrollClue uses.
     */
    override fun showSuccess() {
        txtHeaderPill.visibility = View.GONE
        txtPill.visibility = View.GONE
        txtPlaceHolderPill.visibility = View.GONE
        scrollClue.visibility = View.GONE
    }

    /**
     * OK dismisses the dialog and then asks the presenter to refresh.
     */
    override fun showError(title: String, message: String) {
        val string = getString(ResourceIds.ok)
        showErrorDialog(
            title,
            message,
            string to { dialog: DialogInterface ->
                dialog.dismiss()
                presenter.refresh()
            }
        )
    }

    /**
     * Same layout switch as setSubmitEnabled, but it shows the full-success header; error decides
     * between INVISIBLE and GONE for the placeholder in the same way.
     */
    override fun setLoading(error: Boolean) {
        layoutContent.gravity = Gravity.CENTER
        headerView.visibility = View.GONE
        txtHeaderTitle.visibility = View.GONE
        headerSuccess.visibility = View.VISIBLE
        bottomSuccess.visibility = View.VISIBLE
        bottomTimeOut.visibility = View.GONE
        bottomView.visibility = View.GONE
        headerLottieImgSuccess.playAnimation()
        headerViewPlaceHolder.visibility = if (error) View.INVISIBLE else View.GONE
    }

    override fun showLoadingSpinner() {
        show(loadingSpinner)
    }

    /**
     * spacing is a dimension resource id, not pixels; it is resolved for the current density and
     * applied equally on all four sides, so a resource of 8dp at 3x density pads each side by
     * 24px.
     */
    override fun setCount(spacing: Int) {
        with(recyclerView) {
            val padding = this@BaseIdentifyMfaActivity.resources.getDimensionPixelSize(spacing)
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun showNoConnection() {
        headerView.visibility = View.GONE
        headerCmaJointSuccess.visibility = View.VISIBLE
        bottomSuccess.visibility = View.VISIBLE
        bottomTimeOut.visibility = View.GONE
        bottomView.visibility = View.GONE
        headerViewPlaceHolder.visibility = View.GONE
    }

    override fun onButtonAction(selectedTabPosition: Int) {
        presenter.setSelectedTab(selectedTabPosition)
    }

    override fun updateItemChanged(items: List<BaseItem<*, *>>, position: Int) {
        itemAdapter.updateItem(items, position)
    }

    override fun updateItemInserted(items: List<BaseItem<*, *>>, position: Int) {
        itemAdapter.updateItemInserted(items, position)
    }

    override fun updateItemMoved(items: List<BaseItem<*, *>>, fromPosition: Int, toPosition: Int) {
        itemAdapter.updateItemMoved(items, fromPosition, toPosition)
    }

    /**
     * Removes exactly one item at position, passing the updated list so the adapter can resync.
     */
    override fun updateItemRemoved(items: List<BaseItem<*, *>>, position: Int) {
        itemAdapter.removeItemRange(position, 1, items)
    }

    override fun dismissLoading() {
        show(detailsCard)
    }

    /**
     * Only the accept button is touched; when isApproveButton is false it is disabled whatever
     * isEnabled says. The scroll clue is re-evaluated afterwards because it depends on the accept
     * button's enabled state.
     */
    override fun setButtonsEnabled(isEnabled: Boolean, isApproveButton: Boolean) {
        if (!isApproveButton) {
            btnAccept.isEnabled = false
        } else {
            btnAccept.isEnabled = isEnabled
        }
        updateScrollClue()
    }

    override fun onNavigationClicked() {
        presenter.handleNavigation()
    }

    /**
     * The single action dismisses the dialog and closes the screen through onRefresh.
     */
    override fun showDialogAndFinish(title: String, message: String, positiveAction: String) {
        showErrorDialog(
            title,
            message,
            positiveAction to { dialog: DialogInterface ->
                dialog.dismiss()
                onRefresh()
            }
        )
    }

    /**
     * Its result is passed to presenter.setLoading when the open-banking button is tapped.
     */
    abstract fun shouldShowLoading(): Boolean

    /**
     * Called after setContentView, so implementations may use views.
     */
    abstract fun initWithUserId(userId: String)

    abstract fun createStatusFragment(data: StatusFragment.StatusData): Fragment

    /**
     * Called from extractNotification before super.onCreate and setContentView, so implementations
     * run without a layout.
     */
    abstract fun bindNotification(notification: IdentifyMfaNotification, userId: String)

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fails fast when the activity was started without the extras that createArguments builds.
        val userId = intent.extras?.getString("userId") ?: throw RuntimeException("please use newInstance")
        // Must run before super.onCreate; a missing or mistyped notification throws here, before
        // any view is created.
        extractNotification(userId)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.identifyMfaActivity)
        initWithUserId(userId)
        // Paired with unregister in onDestroy.
        lifecycleHelper.register(this)

        hide(detailsCard)
        // Accept starts disabled and only setButtonsEnabled turns it on, which also lets the
        // scroll clue show at first.
        btnAccept.isEnabled = false

        // A recycler callback asks the presenter to retry and then rechecks whether the content is
        // scrolled to the end.
        setupRecyclerView(recyclerView, this, itemAdapter) { _ ->
            presenter.retry()
            notifyScrolledToEnd()
        }

        // Every click goes through a *Traced wrapper so ClickTracer brackets the handler.
        scrollClue.setOnClickListener { view -> scrollToBottomClickedTraced(view) }

        btnDeny.setOnClickListener { view -> denyClickedTraced(view) }
        btnAccept.setOnClickListener { view -> acceptClickedTraced(view) }
        findViewById<View>(IdRes.btnDismiss).setOnClickListener { view ->
            mfaDismissClickedTraced(view)
        }
        findViewById<View>(IdRes.btnBbDismiss).setOnClickListener { view ->
            mfaBbDismissClickedTraced(view)
        }
        findViewById<View>(IdRes.btnOpenMBankingApp).setOnClickListener { view ->
            mfaOpenBankingClickedTraced(view)
        }
        findViewById<View>(IdRes.btnClose).setOnClickListener { view ->
            closeClickedTraced(view)
        }
        findViewById<View>(IdRes.btnCallUs).setOnClickListener { view ->
            callUsPrimaryClickedTraced(view)
        }

        textViewDeniedLink.setOnClickListener { view ->
            callUsSecondaryClickedTraced(view)
        }

        btnMfaDismiss.setOnClickListener { view ->
            denyLinkClickedTraced(view)
        }
        btnMfaBbDismiss.setOnClickListener { view -> denyAcceptedClickedTraced(view) }
        btnMfaChangeYourPassword.setOnClickListener { view -> denyClicked2Traced(view) }
        btnMfaOpenMBankingApp.setOnClickListener { view -> detailsClickedTraced(view) }

        // Insets, arc and scroll listeners are wired after all click listeners, and presenter
        // state is restored last, once every view it may touch exists.
        setupWindowInsets()
        setupArcProgress()
        setupScrollListeners()

        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.unregister(this)
    }

    /**
     * Mirrors onResume in reverse order, so the presenter and the item listener are live only
     * while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        itemAdapter.removeOnItemClickListener()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        itemAdapter.setOnItemClickListener(DashboardListener())
    }

    /**
     * The presenter's state is added after the base class's state, into the same bundle that
     * onCreate later restores from.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    /**
     * Targets the child's full height; NestedScrollView clamps the target to its scroll range, so
     * this lands at the bottom.
     */
    private fun scrollToBottomClicked(view: View) {
        scrollViewContent.smoothScrollTo(0, scrollViewContent.getChildAt(0).height)
    }

    private fun onDenyClicked(view: View) {
        presenter.approve()
    }

    private fun onDenyAcceptedClicked(view: View) {
        presenter.reset2()
    }

    private fun onDenyClicked2(view: View) {
        presenter.load()
    }

    private fun onAcceptClicked(view: View) {
        presenter.clearInput()
    }

    private fun onMfaDismissClicked(view: View) {
        presenter.reset2()
    }

    private fun onMfaBbDismissClicked(view: View) {
        presenter.reset2()
    }

    private fun onMfaOpenBankingClicked(view: View) {
        presenter.reset2()
    }

    private fun onCloseClicked(view: View) {
        presenter.reset2()
    }

    private fun onCallUsPrimaryClicked(view: View) {
        presenter.showDetails()
    }

    private fun onCallUsSecondaryClicked(view: View) {
        presenter.showDetails()
    }

    private fun onDetailsClicked(view: View) {
        presenter.setLoading(shouldShowLoading())
    }

    private fun onDenyLinkClicked(view: View) {
        presenter.reset2()
    }

    /**
     * Logs the click event first, then dials the number held in a string resource.
     */
    private fun onCallUsClicked(view: View) {
        analytics.sendEvent2(AnalyticsEvent("screen_click") {
            addParameter("event_item", "caller_verification_deny_call")
            addParameter("screen_name", "SF_CLIENT_IDENTITY_VERIFICATION")
        })
        val contact = getString(ResourceIds.mfa_decline_call_us_phone_number)
        PhoneDialer.dial(this, contact)
    }

    /**
     * The exit call sits in finally so every onClickEnter is paired with an onClickExit even when
     * the handler throws; the other *Traced wrappers follow the same pattern.
     */
    private fun scrollToBottomClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            scrollToBottomClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun callUsClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onCallUsClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun denyClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDenyClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun denyAcceptedClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDenyAcceptedClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun denyClicked2Traced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDenyClicked2(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun detailsClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDetailsClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun acceptClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onAcceptClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun mfaDismissClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onMfaDismissClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun mfaBbDismissClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onMfaBbDismissClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun mfaOpenBankingClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onMfaOpenBankingClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun closeClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onCloseClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun callUsPrimaryClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onCallUsPrimaryClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun callUsSecondaryClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onCallUsSecondaryClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun denyLinkClickedTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDenyLinkClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Starts the arc with the initial colours and start Lottie colour. The listener clears itself
     * the first time progress exceeds 80, so the swap to the final colours happens once; 79.9
     * changes nothing, and 80.1 swaps and detaches.
     */
    private fun setupArcProgress() {
        arcProgressView.shaderColors = initialShaderColors
        arcProgressView.updateLottieColor(LottieRes.arcProgressStart)
        arcProgressView.progressChangeListener = (object : ArcProgressView.ProgressListener {
            override fun onProgressChanged(progress: Float) {
                if (progress > 80f) {
                    arcProgressView.progressChangeListener = null
                    arcProgressView.shaderColors = finalShaderColors
                    arcProgressView.updateLottieColor(LottieRes.arcProgressEnd)
                }
            }
        })
    }

    /**
     * Each listed view takes the top system inset as its top padding.
     */
    private fun setupWindowInsets() {
        val views = arrayOf(txtTopTimer, spaceTop, layoutToolbar, layoutFragmentContainer)
        views.forEach { view ->
            view.setOnApplyWindowInsetsListener { targetView, insets ->
                applyInsets(targetView, insets)
            }
        }
    }

    /**
     * The insets are returned unconsumed, so the other registered views and the children still
     * receive them.
     */
    private fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPaddingValues(top = insets.systemWindowInsetTop)
        return insets
    }

    private fun setupScrollListeners() {
        scrollViewContent.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        scrollViewContent.setSmoothScrollingEnabled(true)

        // Global layout fires on every layout pass; syncImgMfaBgHeight compares before writing, so
        // it requests a new layout only when the heights differ and does not loop.
        imgMfaBg.viewTreeObserver.addOnGlobalLayoutListener {
            syncImgMfaBgHeight()
        }
    }

    private fun syncImgMfaBgHeight() {
        if (imgTimerAnimationBg.layoutParams.height != imgMfaBg.height) {
            imgTimerAnimationBg.layoutParams.height = imgMfaBg.height
            imgTimerAnimationBg.requestLayout()
        }
    }

    // Shrinks and fades the title and pill as the content scrolls past them.
    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The range runs from 0 to the bottom of the title. For a title at y=100 with height 60
        // the range is 160; scrollY 80 gives progress 0.5, alpha 0.5 and scale 0.95, while any
        // scrollY of 160 or more gives alpha 0 and scale 0.9.
        val range = txtTitle.y + txtTitle.height

        val progress = MathUtils.clamp(scrollY.toFloat(), 0f, range) / range
        val alpha = MathUtils.clamp(1f - progress, 0f, 1f)
        val scale = 1f - (progress * 0.1f)

        txtTitle.scaleX = scale
        txtTitle.scaleY = scale
        txtPill.scaleX = scale
        txtPill.scaleY = scale

        txtTitle.alpha = alpha
        txtPill.alpha = alpha

        updateHeaderAnimation()
        notifyScrolledToEnd()
        updateScrollClue()
    }

    /**
     * A new animation starts only when layoutTimerAnimation sits at alpha exactly 1 or 0, so
     * nothing restarts mid-fade. Each animation's end calls back here to catch scrolls that
     * happened while it ran.
     */
    private fun updateHeaderAnimation() {
        if (isScrolledPastHeader() && layoutTimerAnimation.alpha == 1f) {
            animateToShowTimingHeader()
        } else if (!isScrolledPastHeader() && layoutTimerAnimation.alpha == 0f) {
            animateToHideTimingHeader()
        }
    }

    private fun isScrolledPastHeader(): Boolean {
        val headerBottom = (txtTitle.y + txtTitle.height)
        return scrollViewContent.scrollY > headerBottom
    }

    /**
     * Passing the title raises the header's elevation and fades the timer animation layout from 1
     * to 0; the elevation target is the pixel size of the resource ColorResources.colorPrimary.
     */
    private fun animateToShowTimingHeader() {
        val dimension = resources.getDimensionPixelSize(ColorResources.colorPrimary)
        ObjectAnimator.ofFloat(header, "elevation", 0f, dimension.toFloat()).start()
        ObjectAnimator.ofFloat(layoutTimerAnimation, "alpha", 1f, 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) = updateHeaderAnimation()
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }.start()
    }

    /**
     * Exact reverse of animateToShowTimingHeader: elevation drops to 0 and the timer animation
     * layout fades back to 1.
     */
    private fun animateToHideTimingHeader() {
        val dimension = resources.getDimensionPixelSize(ColorResources.colorPrimary)
        ObjectAnimator.ofFloat(header, "elevation", dimension.toFloat(), 0f).start()
        ObjectAnimator.ofFloat(layoutTimerAnimation, "alpha", 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) = updateHeaderAnimation()
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            }
            )
        }.start()
    }

    /**
     * Returns early if both views are already visible, so repeated calls do not replay. Alpha is
     * set to 0 before VISIBLE so the views never flash at full opacity. view1 fades over 300ms;
     * view2 starts 200ms later and fades while sliding up 80px.
     */
    private fun animateViewsIn(view1: View, view2: View) {
        if (view1.visibility == View.VISIBLE && view2.visibility == View.VISIBLE) return
        view1.alpha = 0f
        view1.visibility = View.VISIBLE
        AnimatorSet().setDuration(300).apply {
            playTogether(ObjectAnimator.ofFloat(view1, "alpha", 0f, 1f))
        }.start()

        view2.alpha = 0f
        view2.visibility = View.VISIBLE
        AnimatorSet().setDuration(300).apply {
            setStartDelay(200)
            playTogether(
                ObjectAnimator.ofFloat(view2, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view2, "translationY", 80f, 0f)
            )
        }.start()
    }

    /**
     * A positive delta means height plus scrollY exceeds maxScrollOffset; with a height of 800,
     * scrollY 500 and maxScrollOffset 1200, delta is 100, so the presenter's hideDetails runs.
     */
    private fun notifyScrolledToEnd() {
        val scrollView = scrollViewContent
        val delta = scrollView.height + scrollView.scrollY - scrollView.maxScrollOffset()
        if (delta > 0) {
            presenter.hideDetails()
        }
    }

    /**
     * Starts from alpha 0 so the clue fades in over 300ms rather than popping.
     */
    private fun showScrollClue() {
        val view = this.scrollClue
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * The view becomes GONE only when the fade finishes, so it stays tappable during the 300ms
     * fade.
     */
    private fun hideScrollClue() {
        val view = this.scrollClue
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                onScrollClueFadeEnd()
            }
            .start()
    }

    private fun onScrollClueFadeEnd() {
        scrollClue.visibility = View.GONE
    }

    /**
     * On API 33 and later it uses the typed getSerializable; earlier versions use the untyped call
     * with a safe cast, so a value of the wrong type becomes null and ends in the same exception
     * as a missing one.
     */
    private fun extractNotification(userId: String) {
        val extras = intent.extras
        if (extras != null) {
            val notification = if (SdkVersion.isTiramisuOrLater()) {
                extras.getSerializable("notification", IdentifyMfaNotification::class.java)
            } else {
                extras.getSerializable("notification") as? IdentifyMfaNotification
            }
            if (notification != null) {
                bindNotification(notification, userId)
                return
            }
        }
        throw RuntimeException("please use newInstance")
    }

    /**
     * Forwards adapter item events to the presenter; a fresh instance is attached on every
     * onResume.
     */
    private inner class DashboardListener : DashboardListenerBase() {

        override fun onRefresh() {
            presenter.showDetails()
        }

        override fun accept(reference: String) {
            presenter.setReference(reference)
        }

        override fun onClick(position: Int) {
            presenter.setPosition(position)
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate, extractNotification and getUserIdExtra.
         * userId goes in through putSerializable, yet getString still reads it back because the
         * stored value is a String.
         */
        fun createArguments(notification: IdentifyMfaNotification, userId: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("notification", notification)
            bundle.putSerializable("userId", userId)
            return bundle
        }
    }
}
