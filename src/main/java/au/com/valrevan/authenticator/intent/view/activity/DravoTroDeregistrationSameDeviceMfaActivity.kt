/*
 * Runs the same-device MFA screen for biometrics deregistration on top of SameDeviceMfaActivity,
 * receiving presenter callbacks through the two view interfaces it implements and turning them
 * into screens or activity results. The "fromMbanking" extra splits behaviour: when it is set,
 * most outcomes are handed back to the caller with setResult and finish; otherwise success,
 * soft-lock and error states are shown in place. A challenge request starts a face verification
 * activity, and its result either advances the presenter through onDone or cancels. The screen
 * switches between the classic MFA body, the decline panel, a full-screen Compose area and a
 * soft-lock fragment by toggling their visibility.
 */
package au.com.valrevan.authenticator.intent.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import app.authenticator.NavigatorImpl
import app.R
import app.authenticator.getAppComponent
import app.authenticator.getUserComponent
import app.dravotro.deregistration.DravoTroDeregistrationPresenter as DravoTroDeregistrationSameDeviceMfaPresenter
import au.com.valrevan.authenticator.mfa.view.activity.MfaTimedChallengeFragment
import au.com.valrevan.authenticator.dravotro.model.DravoTroMfaChallengeUiModel
import au.com.valrevan.repository.user.model.PasswordState
import au.com.valrevan.utils.SavedStateViewModelFactory
import au.com.valrevan.utils.showFragment as replaceFragmentWithTag

import com.valrevan.service.api.model.SoftLockData

import app.screen.ErrorScreen

import views.ThreeFaDeregistrationView

import app.injection.dravotro.DravoTroDeregistrationSuccessScreen
import app.injection.dravotro.AuthenticatorDravoTroDeregistrationSuccessViewModel as ThreeFaDeregistrationViewModel

import di.DaggerMacNotificationsInternalComponent
import app.mfa.inject.SameDeviceMfaModule as DravoTroDeregistrationModule

import extensions.displayMessage
import app.view.hide as gone
import app.view.makeInvisible as invisible
import extensions.setBackgroundColorRes
import app.view.show as visible

import javax.inject.Inject

import kotlin.ranges.LongRange as d_2

import dravotro.view.ErrorType

import app.mfa.items.LockResult as MfaResult

import app.theme.AppTheme

import timber.log.Timber

import tracing.ClickTracer
import views.ThreeFaChallengeView

import mfa.R as mfaR

class DravoTroDeregistrationSameDeviceMfaActivity : SameDeviceMfaActivity(), ThreeFaDeregistrationView,
    ThreeFaChallengeView {

    /**
     * Filled by the inject call in initAppComponent, and it must be set before viewModel is first
     * read, because the viewModels lambda below reads it on first access.
     */
    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory.AssistedFactory<*>

    /**
     * Created on first access with the mac id stored in its saved-state arguments under
     * "extra_mac_id"; the first read here is inside the success composition.
     */
    private val viewModel: ThreeFaDeregistrationViewModel by viewModels {
        viewModelFactory.create(this, bundleOf("extra_mac_id" to macId))
    }

    /**
     * These views are looked up lazily by id, so they can only be used once the layout from
     * layoutResId is in place.
     */
    private val viewDecline: View by lazy { findViewById(mfaR.id.viewDecline) }
    private val txtDenyTitle: TextView by lazy { findViewById(mfaR.id.txt_deny_title) }
    private val textViewDeniedTitle: TextView by lazy { findViewById(mfaR.id.textViewDeniedTitle) }
    private val textViewDeniedSubtitle: TextView by lazy { findViewById(mfaR.id.textViewDeniedSubtitle) }

    private val btnMfaChangeYourPassword: View by lazy { findViewById(mfaR.id.btnMfaChangeYourPassword) }
    private val btnMfaDismiss: View by lazy { findViewById(mfaR.id.btnMfaDismiss) }
    private val imgClose: View by lazy { findViewById(R.id.imgClose) }
    private val layoutMfaBodyMain: View by lazy { findViewById(R.id.layoutMfaBodyMain) }
    private val fullScreenComposeView: ComposeView by lazy { findViewById(mfaR.id.fullScreenComposeView) }

    /**
     * Read once from the launching intent, with false when the extra is absent, which selects the
     * Authenticator behaviour throughout.
     */
    private val fromMbanking by lazy { intent.getBooleanExtra("fromMbanking", false) }

    companion object IntentBuilder {
        fun newIntent(context: Context, activityId: String, action: String, macId: String): Intent =
            Intent(
                context,
                DravoTroDeregistrationSameDeviceMfaActivity::class.java
            ).putExtras(SameDeviceMfaActivity.createBundle(activityId, action, macId))
    }

    /**
     * Evaluated on first use; the cast succeeds only because onCreate has already passed
     * checkPresenterType.
     */
    private val presenter2 by lazy { presenter as DravoTroDeregistrationSameDeviceMfaPresenter }

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the activity is started. Only RESULT_OK moves the flow on; a back press or any other
     * code cancels this activity too.
     */
    private val faceVerificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Timber.d("[Authenticator] dravoTroDeregistrationFaceVerificationResultLauncher: result: ${result.resultCode}")
        if (result.resultCode == RESULT_OK) {
            presenter2.onDone()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private val layoutFrameContent by lazy { findViewById<FrameLayout>(mfaR.id.layoutFrameContent) }

    override val layoutResId: Int
        get() = R.layout.activity_same_device_mfa

    /**
     * Outside the mbanking flow the security permission check is forced on; inside it, the base
     * class decides.
     */
    override val shouldCheckSecurityPermission: Boolean
        get() {
            return if (fromMbanking) {
                super.shouldCheckSecurityPermission
            } else {
                true
            }
        }

    override fun onItemClicked(item: Int) {
        presenter.onItemClicked(item)
    }

    /**
     * super.onCreate runs first so the base setup exists before the presenter type is checked and
     * before the lazy views are touched by the setup calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPresenterType()
        setupCloseButton()
        setupDeniedScreen()
    }

    /**
     * Validates that the presenter is of the correct type required by this activity.
     *
     * This activity requires a specific presenter implementation: [DravoTroDeregistrationSameDeviceMfaPresenter].
     *
     * @throws IllegalStateException if the presenter is not of the expected type
     * @see DravoTroDeregistrationSameDeviceMfaPresenter
     * @see presenter2 for usage in this activity
     */
    private fun checkPresenterType() {
        if (presenter !is DravoTroDeregistrationSameDeviceMfaPresenter) {
            throw IllegalStateException("Presenter must be of type DravoTroDeregistrationSameDeviceMfaPresenter")
        }
    }

    // Builds the DI component for this screen and injects this activity.
    override fun initAppComponent() {
        // May be null when no account matches the mac id; it is passed to both the user component
        // lookup and the module unchanged.
        val accountId = userId
        val userComponent = getUserComponent(this, accountId)
        DaggerMacNotificationsInternalComponent.builder()
            .userComponent(userComponent)
            .dravoTroDeregistrationModule(
                DravoTroDeregistrationModule(
                    userComponent.getSessionManager(),
                    userComponent.getSessionLogger(),
                    macId,
                    accountId,
                    activityId,
                    this
                )
            )
            .build()
            .inject(this)
    }

    /**
     * Recomputed on every read by searching the app component's accounts for this mac id, so it is
     * not cached.
     */
    private val userId: String?
        get() = findAccountForMac(getAppComponent(this))?.id

    /**
     * Each call replaces the previous composition, and the composition is disposed when this
     * activity's lifecycle is destroyed. The Compose area is shown while the MFA body and decline
     * panel are hidden; layoutFrameContent is left as it is.
     */
    private fun setFullScreenComposeViewContent(content: @Composable () -> Unit) {
        fullScreenComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this))
        fullScreenComposeView.setContent {
            AppTheme {
                content()
            }
        }
        fullScreenComposeView.visible()
        layoutMfaBodyMain.gone()
        viewDecline.gone()
    }

    private fun setupCloseButton() {
        imgClose.setOnClickListener { view ->
            onCloseClickTraced(
                view
            )
        }
    }

    /**
     * Configures the UI elements for the denied screen.
     *
     * This method initializes and sets up various UI components including:
     * - Denial message text views
     * - Dismiss and change password buttons
     *
     * It shows the denied title, subtitle and dismiss button and sets up click listeners for the buttons.
     */
    private fun setupDeniedScreen() {
        txtDenyTitle.setText(R.string.three_fa_deregistration_deny_title)

        // The deny subtitle is hidden here while the denied title and subtitle below are shown.
        val layoutSubtitle = findViewById<View>(mfaR.id.txt_deny_subtitle)
        layoutSubtitle.gone()

        textViewDeniedTitle.setText(R.string.three_fa_deregistration_denied_title)
        textViewDeniedTitle.visible()

        textViewDeniedSubtitle.setText(R.string.three_fa_deregistration_denied_subtitle)
        textViewDeniedSubtitle.visible()

        // The btnMfaBbDismiss wrapper is hidden and the plain dismiss button is shown in its
        // place.
        val layoutWrapper = findViewById<View>(mfaR.id.btnMfaBbDismiss)
        layoutWrapper.gone()
        btnMfaDismiss.visible()

        // Dismiss does not finish the activity; it asks the presenter for help handling.
        btnMfaDismiss.setOnClickListener { view -> onDismissClickTraced(view) }
        btnMfaChangeYourPassword.setOnClickListener { view -> onChangePasswordClickTraced(view) }
    }

    /**
     * Throws a RuntimeException when no account matches the mac id, rather than opening the
     * change-password flow without a user.
     */
    override fun navigateToChangePassword(passwordState: PasswordState) {
        val account = findAccountForMac(getAppComponent(this))
        val userId = account?.id ?: throw RuntimeException("userId can not be found")
        val intent = NavigatorImpl.changePasswordIntent(passwordState, userId)
        activityLauncher.startActivity(this, intent)
    }

    /**
     * The user component is resolved before composing, so the effect below uses the repository and
     * auth provider of the account that matched at that moment.
     */
    override fun showDeregistrationSuccess() {
        val userComponent = getUserComponent(
            this,
            userId
        )
        setFullScreenComposeViewContent {

            DravoTroDeregistrationSuccessScreen(
                uiState = viewModel.getUiState(),
                analytics = analytics,
                extras = mapOf(
                    "mac_id" to macId
                ),
                onActionClick = ::finishWithSuccess,
            )
            // Keyed on Unit, so the load runs once when this content enters composition and is not
            // relaunched on recomposition.
            LaunchedEffect(
                Unit
            ) {
                viewModel.loadMacIdPlusAccountByMacId(
                    userComponent.getAccountRepository(),
                    userComponent.getAuthProvider()
                )
            }
        }
        // Hidden after the Compose content is set, so the spinner does not sit above the success
        // screen.
        hideLoadingSpinner()
    }

    /**
     * Either value of fromMbanking gives RESULT_OK followed by finish.
     */
    private fun finishWithSuccess() {
        if (fromMbanking) {
            setResult(RESULT_OK)
            finish()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * In the mbanking flow success is returned straight to the caller; otherwise the decline panel
     * is shown while the Compose area is made invisible rather than gone, so it still takes its
     * layout space.
     */
    override fun showSuccessScreen() {
        if (fromMbanking) {
            setResult(RESULT_OK)
            finish()
        } else {
            layoutMfaBodyMain.gone()
            fullScreenComposeView.invisible()
            viewDecline.visible()
        }
    }

    override fun onChallengeRequested(
        activityId: String,
        challengeId: String,
        dravoTroCustomerId: String
    ) {
        // The parameter activityId shadows the inherited property, so the challenge carries the id
        // supplied by the presenter.
        val macId = macId
        // Falls back to an empty string when no account matches, instead of failing as
        // navigateToChangePassword does.
        val accountId = findAccountForMac(getAppComponent(this))?.id ?: ""
        val challenge = DravoTroMfaChallengeUiModel(
            userId = accountId,
            macId = macId,
            dravoTroCustomerId = dravoTroCustomerId,
            activityId = activityId,
            mfaAction = "BIOMETRICS_DEREGISTRATION",
            mfaChallengeId = challengeId
        )
        // The verification result comes back through faceVerificationLauncher.
        startMfaChallenge(challenge)
    }

    /**
     * Completion without success is reported to the caller as RESULT_CANCELED.
     */
    override fun onComplete() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showMessage(message: String) {
        displayMessage(message)
    }

    override fun showError(error: MfaResult) {
        if (fromMbanking) {
            showErrorScreenForMbanking(error)
        } else {
            showDravoTroDeregistrationErrorForAuthenticator(error)
        }
    }

    /**
     * Codes 1, 3 and 4 show an error screen in both flows. Any other code goes to the base class
     * in the mbanking flow. In the Authenticator flow, 0, 6 and 7 cancel and finish, and every
     * remaining code shows an error. For example, the close button passes 0: the Authenticator
     * flow finishes with RESULT_CANCELED, and the mbanking flow calls super.finishWithResult(0).
     */
    override fun finishWithResult(resultCode: Int) {
        when (resultCode) {
            1, 3, 4 -> showError(MfaResult.ExitResult(resultCode))

            else -> {
                if (fromMbanking) {
                    super.finishWithResult(resultCode)
                } else {
                    when (resultCode) {
                        0, 6, 7 -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }

                        else -> showError(MfaResult.ExitResult(resultCode))
                    }
                }
            }
        }
    }

    /**
     * Shows an error screen specific to the mbanking flow for deregistration using three-factor authentication.
     *
     * This method handles three different error types:
     * 1. [MfaResult.SoftLockResult] - Finishes with the soft lock details as the result
     * 2. [MfaResult.RetryResult] - Shows a retry screen with specific retry action
     * 3. Default case - Shows an error screen with exit action
     *
     * @param exitResult The intermediate result containing error information, possibly including
     * soft lock details, retry information, or general error details
     *
     * @see MfaResult For error state definitions
     * @see ErrorType For different error display configurations
     */
    private fun showErrorScreenForMbanking(exitResult: MfaResult) {
        // The soft-lock range is returned to the caller, with last as the lock expiry and first as
        // the last OTP send time, under the result's own error code.
        if (exitResult is MfaResult.SoftLockResult) {
            setResult(
                exitResult.errorCode,
                Intent().putExtra(
                    "softLockData", SoftLockData(
                        softlockExpiryMs = exitResult.timeRange.last,
                        lastOtpSendTime = exitResult.timeRange.first
                    )
                )
            )
            finish()
            return
        }
        // Only RetryResult gets the retry layout; every other result, including ExitResult codes
        // from finishWithResult, gets the exit layout.
        val errorType = if (exitResult is MfaResult.RetryResult) {
            ErrorType.ERROR_RETRY
        } else {
            ErrorType.ERROR_EXIT
        }

        setFullScreenComposeViewContent {
            // The empty BackHandler swallows back presses while the error is shown, so the only
            // way out is the primary action.
            BackHandler {}
            ErrorScreen(
                errorType = errorType,
                onPrimaryClick = {
                    if (exitResult is MfaResult.RetryResult) {
                        // Retry goes through the presenter's decline handling instead of closing
                        // the screen.
                        presenter2.onDecline()
                    } else {
                        // The caller receives the failing result's error code as the activity
                        // result.
                        setResult(exitResult.errorCode)
                        finish()
                    }
                })
        }
    }

    /**
     * Shows an error screen specific to the Authenticator flow for deregistration using three-factor
     * authentication.
     *
     * This method handles three different error types:
     * 1. [MfaResult.SoftLockResult] - Shows a soft lock screen
     * 2. [MfaResult.RetryResult] - Shows a retry screen
     * 3. Default case - Shows an error screen with exit action
     *
     * @param exitResult The intermediate result containing error information, which could be a soft lock,
     * retry attempt, or general error
     *
     * @see showSoftLockScreen Method called for soft lock errors
     * @see setFullScreenComposeViewContent Method used to set up the error screen UI
     */
    private fun showDravoTroDeregistrationErrorForAuthenticator(exitResult: MfaResult) {
        // Soft lock is shown in place in this flow instead of being returned to the caller.
        if (exitResult is MfaResult.SoftLockResult) {
            showSoftLockScreen(exitResult.timeRange)
            return
        }
        val errorType = if (exitResult is MfaResult.RetryResult) {
            ErrorType.ERROR_RETRY
        } else {
            ErrorType.ERROR_EXIT
        }

        setFullScreenComposeViewContent {
            BackHandler {}
            ErrorScreen(
                errorType = errorType,
                onPrimaryClick = {
                    if (exitResult is MfaResult.RetryResult) {
                        presenter2.onDecline()
                    } else {
                        // Finishes without calling setResult, so the caller gets whatever result
                        // was set earlier, or RESULT_CANCELED if none was set.
                        finish()
                    }
                })
        }
    }

    /**
     * The range's first and last values are passed to the timed fragment, which is placed in
     * fragmentContainer under the "fragment_soft_lock" tag.
     */
    private fun showSoftLockScreen(softTimeRange: d_2) {
        layoutFrameContent.setBackgroundColorRes(mfaR.color.mfa_soft_lock_background)

        replaceFragmentWithTag("fragment_soft_lock", mfaR.id.fragmentContainer) {
            val fragment = MfaTimedChallengeFragment.newInstance(
                softTimeRange.first, softTimeRange.last
            )
            fragment
        }
        // The close button is hidden, so during soft lock the screen offers no close action, and
        // the Compose area and MFA body give way to the frame content.
        imgClose.gone()
        fullScreenComposeView.gone()
        layoutMfaBodyMain.gone()
        layoutFrameContent.visible()
    }

    private fun startMfaChallenge(data: DravoTroMfaChallengeUiModel) {
        // The launcher is the one registered at construction, so the result always reaches the
        // handler above whatever state the screen is in.
        activityLauncher.launchForResult(
            this, NavigatorImpl.dravoTroFaceVerificationIntent(data), faceVerificationLauncher
        )
    }

    private fun onCloseClickTraced(view: View) {
        ClickTracer.onClickEnter(view)
        // The finally block makes sure onClickExit runs even when the handler throws, so every
        // enter call is paired with an exit.
        try {
            onCloseClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onCloseClick(view: View) {
        // Uses code 0, which finishWithResult treats as a plain cancel in the Authenticator flow.
        finishWithResult(0)
    }

    /**
     * Same enter/exit pairing as the close wrapper, around the dismiss action.
     */
    private fun onDismissClickTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onDismissClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onDismissClick(view: View) {
        // Sends the dismiss click to the presenter's onHelp instead of finishing here.
        presenter2.onHelp()
    }

    /**
     * Same enter/exit pairing as the other wrappers, around the change-password action.
     */
    private fun onChangePasswordClickTraced(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onChangePasswordClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onChangePasswordClick(view: View) {
        // The presenter decides what happens next, for example by calling
        // navigateToChangePassword.
        presenter2.onChangePassword()
    }
}
