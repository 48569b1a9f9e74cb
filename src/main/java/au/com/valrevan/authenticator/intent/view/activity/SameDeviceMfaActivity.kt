package au.com.valrevan.authenticator.intent.view.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.utils.ContextStringChecker
import au.com.valrevan.utils.maxScrollOffset as scrollContentHeight
import au.com.valrevan.utils.setupRecyclerView
import au.com.valrevan.utils.setVisible
import au.com.valrevan.widget.ArcProgressView
import au.com.valrevan.widget.MacNestedScrollView
import app.text.DurationFormatter as ContentDescriptions
import accountfilter.hasSeed
import analytics2.SumoTrackingEvent
import analytics2.trackScreenClick
import analytics2.trackScreenOnly
import app.view.BaseMvpActivity
import app.view.hide as makeGone
import app.view.makeInvisible
import app.view.show as makeVisible
import androidx.core.view.updatePadding as updateSpacing
import checklist.SecurityAwarenessScreen
import app.mfa.inject.ChallengeFactory
import component.DaggerSameDeviceMfaComponent
import mfaview.SameDeviceMfaView as MfaView
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.dravotro.deregistration.BiometricsDeregistrationPresenter
import design.R
import app.di5.AppComponent
import androidx.core.math.MathUtils.clamp
import app.mfa.DashboardListenerBase
import app.mfa.MfaIntents
import mqui.customview.MqButton
import receiver.mfa.MfaCancelReceiver as MfaActionReceiver
import app.screens.AppScreen
import app.theme.AppTheme
import javax.inject.Inject
import core.R as CoreR

open class SameDeviceMfaActivity : BaseMvpActivity(), MfaView, ArcProgressView.LottieHelperProvider {
    /**
     * Read lazily on first access; a missing extra throws. The keys must match those written by
     * createBundle.
     */
    protected val action: String by lazy {
        intent.extras?.getString(ACTION) ?: throw RuntimeException("required intent safe for action")
    }
    protected val activityId: String by lazy {
        intent.extras?.getString(ACTIVITY_ID) ?: throw RuntimeException("required intent safe for activity")
    }
    protected val macId: String by lazy {
        intent.extras?.getString(MAC) ?: throw RuntimeException("required intent safe for mac")
    }

    @Inject
    lateinit var presenter: BiometricsDeregistrationPresenter

    @Inject
    lateinit var securityUtils: ContextStringChecker

    @Inject
    lateinit var lottieHelper: LottieHelper

    private var finishing = false
    private var canShowScrollClue = true
    private val header by lazy { findViewById<View>(R.id.header) }
    private val scrollClue by lazy { findViewById<View>(R.id.scroll_clue) }
    private val scrollViewContent by lazy { findViewById<MacNestedScrollView>(R.id.scroll_view_content) }
    protected val securityAwarenessComposeView by lazy { findViewById<ComposeView>(R.id.security_awareness_compose_view) }
    private val spaceTop by lazy { findViewById<View>(R.id.space_top) }
    private val txtHeaderTitle by lazy { findViewById<TextView>(R.id.txt_header_title) }
    private val txtTimer by lazy { findViewById<TextView>(R.id.txt_timer) }
    private val txtTitle by lazy { findViewById<TextView>(R.id.txt_title) }
    /**
     * The lookup is scoped to title_placeholder because txt_title is also the id of txtTitle. An
     * activity-wide lookup would return that first match instead.
     */
    private val txtTitlePlaceholder by lazy {
        (findViewById<ViewGroup>(R.id.title_placeholder)).findViewById<TextView>(R.id.txt_title)
    }
    private val txtTopTimer by lazy { findViewById<TextView>(R.id.txt_top_timer) }
    private val adapter = ItemAdapter()
    private val arcProgressView by lazy { findViewById<ArcProgressView>(R.id.arc_progress_view) }
    private val btnAccept by lazy { findViewById<MqButton>(R.id.btn_accept) }
    private val btnDeny by lazy { findViewById<MqButton>(R.id.btn_deny) }
    private val imgMfaBg by lazy { findViewById<View>(R.id.img_mfa_bg) }
    private val imgTimerAnimationBg by lazy { findViewById<View>(R.id.img_timer_animation_bg) }
    private val layoutButtons by lazy { findViewById<View>(R.id.layout_buttons) }
    private val layoutTimer by lazy { findViewById<View>(R.id.layout_timer) }
    private val layoutTimerAnimation by lazy { findViewById<View>(R.id.layout_timer_animation) }
    private val layoutToolbar by lazy { findViewById<View>(R.id.layout_toolbar) }
    /**
     * Forwards each received value to the presenter. It is registered only when the security check
     * passes.
     */
    private val lifecycleObserver = MfaActionReceiver { value: String -> presenter.onActivityCompleted(value) }
    private val loadingSpinner by lazy { findViewById<View>(R.id.loading_spinner) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val arcColors by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.arc_start),
            ContextCompat.getColor(this, R.color.arc_end),
            ContextCompat.getColor(this, R.color.arc_end)
        )
    }
    private val arcLateColors by lazy {
        intArrayOf(
            ContextCompat.getColor(this, R.color.arc_late_start),
            ContextCompat.getColor(this, R.color.arc_late_end),
            ContextCompat.getColor(this, R.color.arc_late_end)
        )
    }

    override fun finishWithUserAction() {
        // Both finish methods report RESULT_OK. The caller tells them apart by the value passed to
        // userActionIntent: 1 here, 2 in finishWithResultOne.
        setResult(Activity.RESULT_OK, MfaIntents.userActionIntent(1))
        finish()
    }

    override fun finishWithResultOne() {
        setResult(Activity.RESULT_OK, MfaIntents.userActionIntent(2))
        finish()
    }

    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    protected open fun onItemClicked(position: Int) = Unit

    /**
     * When this returns false, onCreate finishes the screen without attaching the presenter.
     */
    protected open val shouldCheckSecurityPermission: Boolean get() = securityUtils.isCompatible(
        this,
        "064149FB65A5C0A5D71E28EEB6F5FF1BA71E50EDFA46C7E3CF0DE50C948D5CC5",
        getString(CoreR.string.permission_name_same_device)
    )

    override fun showSecurityDialog() {
        // The login with the app PIN; the presenter goes on to approve once the session is back.
        activityLauncher.showLoginPin(this, options = null)
    }

    override fun navigateToNextScreen() {
        openPlayStore(packageName)
    }

    override fun onInactivity() {
        finishAndLeave()
    }

    override fun hideLoadingSpinner() {
        loadingSpinner.makeInvisible()
    }

    override fun showLoadingSpinner() {
        loadingSpinner.makeVisible()
    }

    override fun showProgress(message: String) {
        showProgressDialog(message)
    }

    open val layoutResId: Int get() = CoreR.layout.activity_same_device_mfa

    override fun provideLottieHelper(): LottieHelper = lottieHelper

    override fun setAcceptLabel(txt: String) {
        btnAccept.label = txt
    }

    override fun setDenyLabel(txt: String) {
        btnDeny.label = txt
    }

    override fun setAcceptEnabled(enabled: Boolean) {
        btnAccept.isEnabled = enabled
        // This shows the clue straight away, with no fade and without checking canShowScrollClue.
        scrollClue.visibility = if (!enabled) View.VISIBLE else View.GONE
    }

    override fun showButtons() {
        layoutButtons.setVisible(true)
    }

    override fun startTimerProgress(duration: Long, progress: Float) {
        arcProgressView.animateProgress(duration, progress)
    }

    override fun setPadding(paddingRes: Int) {
        val padding = resources.getDimensionPixelSize(paddingRes)
        recyclerView.setPadding(padding, padding, padding, padding)
    }

    override fun setTimer(timer: String) {
        txtTimer.text = timer
        txtTimer.contentDescription = ContentDescriptions.formatTimeLeft(timer)
        txtTopTimer.text = timer
        txtTopTimer.contentDescription = ContentDescriptions.formatTimeLeft(timer)
    }

    override fun setMfaTitle(txt: CharSequence) {
        txtTitle.text = txt
        txtTitlePlaceholder.text = txt
        txtHeaderTitle.text = txt
    }

    override fun updateHeaderState() {
        layoutTimer.setVisible(false)
        txtTopTimer.makeGone()
        // Invisible rather than gone, so the arc and header title keep their space and the layout
        // does not shift when they reappear.
        arcProgressView.makeInvisible()
        txtHeaderTitle.makeInvisible()
    }

    override fun showHeaderState() {
        layoutTimer.setVisible(true)
        txtTopTimer.makeVisible()
        arcProgressView.makeVisible()
        txtHeaderTitle.makeVisible()
    }

    override fun updateItemChanged(items: List<BaseItem<*, *>>, position: Int) {
        adapter.updateItem(items, position)
    }

    override fun updateItemInserted(items: List<BaseItem<*, *>>, position: Int) {
        adapter.updateItemInserted(items, position)
    }

    override fun updateItemMoved(items: List<BaseItem<*, *>>, fromPosition: Int, toPosition: Int) {
        adapter.updateItemMoved(items, fromPosition, toPosition)
    }

    override fun updateItemRemoved(items: List<BaseItem<*, *>>, position: Int) {
        // A single removal is passed as a range of length 1.
        adapter.removeItemRange(position, 1, items)
    }

    override fun getActivity(): Activity = this

    protected open fun initAppComponent() {
        val appComponent = getAppComponent(this)
        // Uses the first account that has a seed and a matching mac. With none, a null account id
        // goes to both the user component and the challenge factory.
        val macAccount = findAccountForMac(appComponent)
        DaggerSameDeviceMfaComponent.builder()
            .userComponent(getUserComponent(this, macAccount?.id))
            .challengeFactory(
                ChallengeFactory(
                    authSessionManager = appComponent.sessionManager,
                    application = application as AuthenticatorApplication,
                    counterIncrementer = appComponent.encryptionService,
                    mac = macId,
                    accountId = macAccount?.id,
                    activityId = activityId,
                    msg = action,
                    context = this
                )
            )
            .build()
            .inject(this)
    }

    protected fun findAccountForMac(appComponent: AppComponent): UserAccount? =
        appComponent.userAccountRepository.accounts.firstOrNull { it.hasSeed() && it.mac == macId }

    override fun onBackPressed() {
        presenter.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else and reads action, activityId and macId, so a launch
        // intent missing any of those extras throws here, before the layout is set.
        initAppComponent()
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // Accept starts disabled; only the presenter enables it, through setAcceptEnabled.
        btnAccept.isEnabled = false

        // Every adapter change can change the content height, so consent and the end-of-scroll
        // check are run again.
        setupRecyclerView(recyclerView, this, adapter) {
            presenter.cancel()
            checkScrolledToEnd()
        }
        scrollClue.setOnClickListener {
            scrollViewContent.smoothScrollTo(0, scrollViewContent.getChildAt(0).height)
        }
        layoutButtons.setVisible(false)
        updateHeaderState()
        btnDeny.setOnClickListener { presenter.decline() }
        btnAccept.setOnClickListener { presenter.approve() }

        // When the check fails, the receiver is never registered and the presenter is never
        // attached, so finishing is set for onDestroy to skip undoing them.
        if (shouldCheckSecurityPermission) {
            lifecycleObserver.register(this)
            presenter.onAttach(this)
        } else {
            finishing = true
            finish()
        }

        setupInsetListeners()
        setupArcProgress()
        setupScrollListeners()

        // The checklist is composed and shown only for these two action values. For any other
        // action, the compose view is left as the layout defines it.
        if (action == "DEVICE_VERIFICATION" || action == "DEVICE_VERIFICATION_V3") {
            analytics.trackScreenOnly(AppScreen.NEW_DEVICE_ACKNOWLEDGEMENT_CHECKLIST.label)
            securityAwarenessComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
            )
            securityAwarenessComposeView.setContent {
                AppTheme {
                    SecurityAwarenessScreen(
                        acknowledgmentText = presenter.currentTitle(),
                        onFinishActivity = { finish() },
                        isLoading = presenter.isApproving(),
                        progressViewVisible = presenter.hasPendingChallenge(),
                        changingPassword = presenter.isDeclining(),
                        onConsentChange = { enabled -> presenter.onApprovingChanged(enabled) },
                        onToggleSecondButtonGroup = { checked -> presenter.onDecliningChanged(checked) },
                        onToggleFirstButtonGroup = { visible -> presenter.onPendingChallengeChanged(visible) },
                        onFinishToggleProgressView = presenter.isApproving() && presenter.isDeclining() && presenter.hasPendingChallenge(),
                        onActionContinue = {
                            analytics.trackScreenClick("Continue", AppScreen.NEW_DEVICE_ACKNOWLEDGEMENT_CHECKLIST.label)
                            analytics.sendEvent2(SumoTrackingEvent("new device acknowledgement checklist continue clicked"))
                            securityAwarenessComposeView.makeGone()
                            updateScrollClue()
                        },
                        onActionDeny = {
                            analytics.trackScreenClick("No, don't register", AppScreen.NEW_DEVICE_ACKNOWLEDGEMENT_CHECKLIST.label)
                            presenter.decline()
                            securityAwarenessComposeView.makeGone()
                        },
                        details = presenter.currentScreenState(),
                        onHideSecurityDialog = { securityAwarenessComposeView.makeGone() }
                    )
                }
            }
            securityAwarenessComposeView.makeVisible()
        }
    }

    override fun onDestroy() {
        // Only undo what onCreate did: registration and attach happen only when the security check
        // passed.
        if (!finishing) {
            lifecycleObserver.unregister(this)
            presenter.onDetach()
        }
        super.onDestroy()
    }

    override fun onPause() {
        presenter.onPause()
        adapter.removeOnItemClickListener()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreInstanceState(savedInstanceState)
    }

    /**
     * The item click listener is attached here and removed in onPause, so item clicks reach the
     * presenter only while resumed.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        adapter.setOnItemClickListener(
            object : DashboardListenerBase() {
                override fun accept(id: String) {
                    presenter.onButtonClicked(id)
                }

                override fun onClick(position: Int) {
                    onItemClicked(position)
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun isTitleScrolledOut(): Boolean {
        // txtTitle.y is measured inside the scroll content, so it compares directly with scrollY.
        // The title counts as out only when scrolled strictly past its bottom edge.
        val titleBottom = txtTitle.y + txtTitle.height
        return scrollViewContent.scrollY > titleBottom
    }

    private fun setupArcProgress() {
        arcProgressView.shaderColors = arcColors
        arcProgressView.updateLottieColor(R.raw.arc_progress)
        arcProgressView.progressChangeListener = object : ArcProgressView.ProgressListener {
            override fun onProgressChanged(progress: Float) {
                // Switch to the late colours once most of the time has elapsed
                if (progress > 80f) {
                    // The listener is cleared first so the late colours and animation are applied
                    // once. Later progress values are ignored.
                    arcProgressView.progressChangeListener = null
                    arcProgressView.shaderColors = arcLateColors
                    arcProgressView.updateLottieColor(R.raw.arc_progress_late)
                }
            }
        }
    }

    private fun setupInsetListeners() {
        val views = arrayOf(txtTopTimer, spaceTop, layoutToolbar)
        for (view in views) {
            // Each view gets top spacing equal to the top system window inset. The insets are
            // returned unconsumed so every listed view still receives them.
            view.setOnApplyWindowInsetsListener { v, insets ->
                v.updateSpacing(top = insets.systemWindowInsetTop)
                insets
            }
        }
    }

    private fun setupScrollListeners() {
        scrollViewContent.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // Shrink and fade the title as it scrolls out of view
                val titleBottom = txtTitle.y + txtTitle.height
                // The fraction of the title's height scrolled past, kept to 0..1. With titleBottom
                // 200 and scrollY 50, fraction is 0.25, scale 0.975 and alpha 0.75. At scrollY 200
                // or more, scale stays at 0.9 and alpha at 0.
                val fraction = clamp(scrollY.toFloat(), 0f, titleBottom) / titleBottom
                val scale = 1f - 0.1f * fraction
                txtTitle.scaleX = scale
                txtTitle.scaleY = scale
                txtTitle.alpha = clamp(1f - fraction, 0f, 1f)
                updateTimingHeader()
                checkScrolledToEnd()
                updateScrollClue()
            }
        )
        scrollViewContent.isSmoothScrollingEnabled = true
        // This runs on every layout pass and is never removed, so the timer background keeps the
        // same height as imgMfaBg.
        imgMfaBg.viewTreeObserver.addOnGlobalLayoutListener {
            imgTimerAnimationBg.layoutParams.height = imgMfaBg.height
            imgTimerAnimationBg.requestLayout()
        }
    }

    private fun animateToHideTimingHeader() {
        val elevation = resources.getDimensionPixelSize(R.dimen.header_elevation)
        ObjectAnimator.ofFloat(header, "elevation", elevation.toFloat(), 0f).start()
        ObjectAnimator.ofFloat(layoutTimerAnimation, "alpha", 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    updateTimingHeader()
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    private fun animateToShowTimingHeader() {
        val elevation = resources.getDimensionPixelSize(R.dimen.header_elevation)
        ObjectAnimator.ofFloat(header, "elevation", 0f, elevation.toFloat()).start()
        ObjectAnimator.ofFloat(layoutTimerAnimation, "alpha", 1f, 0f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    updateTimingHeader()
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    private fun updateTimingHeader() {
        // The alpha tests start an animation only when layoutTimerAnimation rests at 0 or 1. While
        // a fade is running its alpha is in between, so scroll events start nothing, and the end
        // listeners call back here to catch any scroll that happened meanwhile.
        if (isTitleScrolledOut() && layoutTimerAnimation.alpha == 1f) {
            animateToShowTimingHeader()
        } else if (!isTitleScrolledOut() && layoutTimerAnimation.alpha == 0f) {
            animateToHideTimingHeader()
        }
    }

    private fun checkScrolledToEnd() {
        val view = scrollViewContent
        // The end counts only when the viewport bottom passes the content height. With height 800,
        // scrollY 400 and content 1200, the sum equals 1200, which is not yet the end.
        // updateScrollClue uses the opposite test, so exactly one of the two holds.
        if (view.height + view.scrollY > view.scrollContentHeight()) {
            presenter.onScrolledToBottom()
        }
    }

    private fun updateScrollClue() {
        val view = scrollViewContent
        if (view.height + view.scrollY <= view.scrollContentHeight()) {
            // The clue is offered only while accept is still disabled and the checklist is not
            // covering the screen.
            if (!btnAccept.isEnabled && securityAwarenessComposeView.visibility != View.VISIBLE) {
                // The clue is only shown automatically once
                if (canShowScrollClue && securityAwarenessComposeView.visibility != View.VISIBLE) {
                    showScrollClue()
                    canShowScrollClue = false
                }
            } else {
                hideScrollClue()
            }
        } else {
            hideScrollClue()
        }
    }

    private fun showScrollClue() {
        val view = scrollClue
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300L).start()
    }

    private fun hideScrollClue() {
        scrollClue.animate().alpha(0f).setDuration(300L).withEndAction {
            scrollClue.visibility = View.GONE
        }.start()
    }

    companion object {
        private const val ACTION = "action"
        private const val ACTIVITY_ID = "activityId"
        private const val MAC = "macId"

        /**
         * Writes all three extras that the lazy intent properties require.
         */
        fun createBundle(activityId: String, action: String, macId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ACTIVITY_ID, activityId)
            bundle.putString(MAC, macId)
            bundle.putString(ACTION, action)
            return bundle
        }
    }
}
