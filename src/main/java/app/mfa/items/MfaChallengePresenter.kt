/*
 * Runs one MFA verification screen for a single activity. It picks a challenge type, then either
 * generates a backend challenge or hands off to the full challenge screen, submits codes or
 * answers, polls the activity's status, and finishes the view with a Parcelable result chosen by
 * repo.transactionType. All rendering flows through stateSubject: methods push ChallengeAction
 * values, and the two subscriptions started in onAttach turn each one into view calls, one for
 * titles and content and one for input and keyboard visibility. challengePreferenceChange is
 * passed in and shared; it holds the chosen type and the options list that getAvailableChallenges
 * fills. At most one status poll is tracked at a time, in actionDetailsDisposable, and most state
 * changes drop it. saveInstanceState and restoreInstanceState carry the state, challenge id,
 * questions and preference across recreation under four Bundle keys.
 */
package app.mfa.items

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.R
import app.auth3.AuthService
import app.device.DeviceTokenProvider
import app.devicehealth.DeviceHealthProvider
import app.error2.ChannelNotAvailableException
import app.error2.DisableZaldeLiaException
import app.service.errors.ErrorCode
import app.service.errors.ErrorMessageMapper
import logging.ErrorLogger
import app.mfa.payment.MfaActivity
import app.mfa.repository.MfaApi
import app.mfa.repository.MfaQuestionGroup
import app.mfa.text.MfaMessages
import app.mfa.MfaChallengeView
import app.submit.mapper.NtbSubmitResponseMapper
import app.submit.mapper.OffsetNtbSubmitResponseMapper
import app.submit.mapper.OffsetSubmitResponseMapper
import app.submit.mapper.OpenOffsetResponseMapper
import app.payment2.AppException
import app.payment2.SettingsStore
import app.platform.SdkVersion
import app.rx.OnSwallowObserver
import app.rx.OnSwallowSingleObserver
import app.rx.requireValue
import app.rx.justSingle
import app.screens.AppScreen
import app.status.StatusFragment
import app.termdeposit.mapper.SubmitTDApplicationMapper
import app.vrr.mapper.VrrSubmitMapper
import app.testing.IdlingResourceCounter
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import au.com.valrevan.helper.Error
import au.com.valrevan.mfa.model.AccountClosureMfaRequestResult
import au.com.valrevan.mfa.model.CmaJointMfaRequestResult
import au.com.valrevan.mfa.model.OpenSubmitOffsetApplicationMfaRequestResult
import au.com.valrevan.mfa.model.OpenSubmitTDApplicationMfaRequestResult
import au.com.valrevan.mfa.model.PaymentMfaRequestResult
import au.com.valrevan.mfa.model.SubmitApplicationMfaRequestResult
import au.com.valrevan.mfa.model.VrrMfaRequestResult
import au.com.valrevan.repository.accounts.model.NewCMAAccountData
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.MfaAnswers
import au.com.valrevan.repository.mfa.model.MfaQuestions
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import au.com.valrevan.repository.mfa.model.PayToMfaRequestResult
import au.com.valrevan.repository.ntb.model.OpenSubmitOffsetApplicationResponse
import au.com.valrevan.repository.ntb.model.toNtbSubmitApplicationResponse
import au.com.valrevan.repository.termdeposit.model.OpenSubmitTDApplicationResponse
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.getFallbackServiceSoftLockData
import com.valrevan.service.api.makeUserFriendly
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaFeatureFlag
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.Status
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.model.SoftLockData
import com.valrevan.service.api.offers.model.toOpenOffsetResponseDto
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import com.gojuno.koptional.Optional as ApiResponse
import com.gojuno.koptional.toOptional
import support.SupportNumberProvider
import timber.log.Timber

/**
 * Presenter for one challenge on one activity. stateSubject drives what the screen shows, and the
 * activity's result always goes back through handleActivityResult. The action label from
 * repo.transactionType chooses which result type is built for cancel, fail and success.
 */
class MfaChallengePresenter<T : Any>(val repo: MfaActivity<T>,
                                     val titleProvider: MfaMessages<T>,
                                     val mfaRepository: MfaApi,
                                     private val uiScheduler: Scheduler,
                                     val analytics: AnalyticsTracker,
                                     val activityId: String,
                                     private val mac: String?,
                                     private val channel: String?,
                                     val mfaErrorHandler: ErrorMessageMapper,
                                     val supportRepository: SupportNumberProvider,
                                     val userRepository: AuthService,
                                     private val userAccountRepository: UserAccountRepository,
                                     deviceTokenProvider: DeviceTokenProvider?,
                                     val analtyicsActionTag: String,
                                     val challengePreferenceChange: BehaviorSubject<ChallengePreference>,
                                     val featureFlagManager: SettingsStore,
                                     private val allowSameDevicePushNotificationFeatureName: String,
                                     val enableZaldeLiaFeatureName: String,
                                     private val dravoTroEnabledFeatureName: String,
                                     private val mfaFeatureFlag: MfaFeatureFlag,
                                     private val rsaRepository: TokenProvider,
                                     private val deviceHealthRepository: DeviceHealthProvider
) : MfaPresenterBase() {

    companion object {
        /**
         * Log tag shared by the ErrorLogger and Timber calls below.
         */
        private const val TAG = "MfaChallengePresenterI"
    }

    // Pairs the first non-PENDING status from the poll with the details fetched for it. result is
    // null when the status needs no details or fetching them failed.
    private data class ActionDetailsResult(val status: Status, val result: MfaDetailsResult<out Any>?)

    // Created only when rendering AuthenticatorFailed, to be logged and passed to handleError. It
    // carries no message or code of its own.
    class AuthenticatorErrorException : Throwable()

    /* Outcome of triggering a challenge. */
    sealed class TriggerResult {
        /**
         * A generated challenge without questions; triggerChallenge stores its id and moves to the
         * ready state.
         */
        class Triggered(val challenge: MfaQuestionGroup) : TriggerResult()
        /**
         * No backend challenge is generated; triggerChallenge moves to Pending and opens the full
         * challenge screen through fetchMacAndShowDetails.
         */
        object UseAuthenticator : TriggerResult()
        /**
         * A Q&A challenge; its questions go into questionsSubject so the ready state can render
         * them.
         */
        class QuestionsTriggered(val questions: MfaQuestions, val challenge: MfaQuestionGroup) : TriggerResult()
    }

    // Set when the full challenge screen is opened or authenticator code 4 arrives.
    // observeScreenVisibility reads it once on the next Pending or Processing, to bring this
    // screen back, and clears it.
    private var waitingForResult = false
    // Holds the declined activity's data, stored just before Declined is pushed, so that state can
    // ask titleProvider for the rejection message.
    private var declinedResult: T? = null
    // The one tracked status poll. watchActionDetails replaces it, and most state branches dispose
    // it.
    private var actionDetailsDisposable: Disposable? = null

    init {
        // Sent once per presenter, at construction, tagged with analtyicsActionTag.
        analytics.sendEvent2(AnalyticsEvent("mfa_challenge").addChallengeTypeParam(analtyicsActionTag))
    }

    // Written when a challenge is generated or restored. All three submit paths refuse to send
    // while it has no value.
    private val challengeIdSubject: BehaviorSubject<String> = BehaviorSubject.create() // Challenge ID.
    private val questionsSubject: BehaviorSubject<MfaQuestions> = BehaviorSubject.create() // Security questions.
    // Starts at Landing, so the first render after onAttach requests a challenge.
    private val stateSubject = BehaviorSubject.createDefault<ChallengeAction>(ChallengeAction.Landing()) // Challenge state.

    // Cleared by authenticator codes 2, 3 and 5 and never set back. While it is false, both
    // handoff checks fail, so every later trigger generates a backend challenge.
    private var canExitSafely = true

    /*
     * Updates the screen for every new challenge state.
     */
    private fun observeViewState() {
        // distinctUntilChanged skips a state equal to the one just rendered, and observeOn moves
        // rendering to uiScheduler. The back action is reset to BACK first, so only the push and
        // biometric branches end with CLOSE.
        stateSubject.distinctUntilChanged().observeOn(uiScheduler).subscribe({ action ->
            view?.setChallengeAction(MfaChallengeView.ChallengeAction.BACK)
            when (action) {
                is ChallengeAction.Landing -> {
                    // Landing is the default, so the first render lands here. It moves to
                    // Submitting before triggerChallenge so that a cancellable waiting screen
                    // shows while the request runs. Later Landing pushes from startChallenge,
                    // onOpenAuthenticator, onComplete and authenticator codes 2, 3 and 5 restart
                    // the same path.
                    unSubscribe(actionDetailsDisposable)
                    view?.setTitle("Verification required")
                    stateSubject.onNext(ChallengeAction.Submitting())
                    triggerChallenge()
                }
                is ChallengeAction.Submitting -> {
                    // Waiting state while triggerChallenge runs; only cancel is offered.
                    view?.setTitle("Verification required")
                    unSubscribe(actionDetailsDisposable)
                    view?.showCancel()
                }
                is ChallengeAction.Preference -> {
                    // Method choice, reached from onComplete and onDismissed.
                    view?.setTitle("Verification method")
                    unSubscribe(actionDetailsDisposable)
                    view?.showContinue()
                }
                is ChallengeAction.Sms -> {
                    view?.setTitle("Verification required")
                    unSubscribe(actionDetailsDisposable)
                    // triggerChallenge moves to Sms for every generated challenge, so this branch
                    // renders by the preferred type rather than by SMS alone. A null preference
                    // renders nothing.
                    when (challengePreferenceChange.value?.challengeType) {
                        null -> Unit
                        MfaService.ChallengeType.SMS -> view?.hideChallenge()
                        // No code is typed for push. The title is cleared, back becomes close, and
                        // status polling starts, so the screen finishes once the activity leaves
                        // PENDING.
                        MfaService.ChallengeType.PUSH_NOTIFICATION -> {
                            view?.setTitle("")
                            view?.setChallengeAction(MfaChallengeView.ChallengeAction.CLOSE)
                            view?.showNextChallenge()
                            watchActionDetails()
                        }
                        MfaService.ChallengeType.ROLLING_CODE -> view?.showExitPrompt()
                        MfaService.ChallengeType.Q_AND_A -> {
                            // Questions come from questionsSubject, filled by triggerChallenge or
                            // restoreInstanceState; if none are stored, nothing is shown.
                            questionsSubject.value?.let {
                                view?.showQuestions(it)
                            }
                        }
                        MfaService.ChallengeType.BIOMETRICS_3FA -> {
                            // Only biometric deregistration with the feature flag on is handled,
                            // by polling as push does. Any other biometric use gets the same
                            // unsupported notice as the else branch.
                            if (repo.transactionType == "BIOMETRICS_DEREGISTRATION" &&
                                mfaFeatureFlag.isDravoTroAndDeregistrationEnabled()) {
                                view?.setTitle("")
                                view?.setChallengeAction(MfaChallengeView.ChallengeAction.CLOSE)
                                view?.hideLoading()
                                watchActionDetails()
                            } else {
                                view?.showNotice("Air ball", "Challenge type ${challengePreferenceChange.requireValue().challengeType} is not supported yet")
                            }
                        }
                        else -> view?.showNotice("Air ball", "Challenge type ${challengePreferenceChange.requireValue().challengeType} is not supported yet")
                    }
                }
                is ChallengeAction.Pending -> {
                    view?.setTitle("Verification required")
                    // Pending restarts polling: the old disposable is dropped here and
                    // watchActionDetails stores the new one, so re-entering Pending keeps a single
                    // tracked poll.
                    unSubscribe(actionDetailsDisposable)
                    watchActionDetails()
                    view?.showResendSent()
                }
                is ChallengeAction.AuthenticatorFailed -> {
                    // Pushing Pending first keeps the status poll running while the error is
                    // shown. waitingForResult was set by code 4, so that Pending also brings the
                    // screen back in observeScreenVisibility. The exception goes through
                    // handleError's alert fallback unless mfaErrorHandler extracts a code from it.
                    stateSubject.onNext(ChallengeAction.Pending())
                    val error = AuthenticatorErrorException()
                    ErrorLogger.logError(error, TAG, "onResultFromAuthenticator RESULT_ERROR_OTHER", analytics)
                    handleError(error)
                }
                is ChallengeAction.Processing -> {
                    // Entered from authenticator codes -1 and 6. It polls as Pending does, but
                    // shows cancel instead of the resend confirmation.
                    view?.setTitle("Verification required")
                    unSubscribe(actionDetailsDisposable)
                    watchActionDetails()
                    view?.showCancel()
                }
                is ChallengeAction.Declined -> {
                    // declinedResult was stored by watchActionDetails just before this state, so
                    // titleProvider can word the rejection from the activity's data. The view is
                    // not finished here.
                    unSubscribe(actionDetailsDisposable)
                    val message = titleProvider.getRejectedMessage(declinedResult)
                    view?.showFooter(message.toString())
                    view?.hideToolbar()
                }
                is ChallengeAction.SoftLocked -> {
                    // Entered from handleError on SOFT_LOCKED or from authenticator code 11. The
                    // view's timer gets the two times carried by the state, and onComplete later
                    // leaves this state for Landing or Preference.
                    view?.setTitle("Verification required")
                    unSubscribe(actionDetailsDisposable)
                    view?.setTitle("Verification disabled")
                    view?.setTimer(action.endInMs, action.startInMs)
                }
                is ChallengeAction.Error -> {
                    // Reached from handleError on ACCOUNT_OTP_LOCKED. The locked-account screen
                    // offers a return to login and a call to the support number, which is read
                    // from supportRepository at render time.
                    unSubscribe(actionDetailsDisposable)
                    val phoneNumber = supportRepository.getPhoneNumber()
                    val message = "Call us on $phoneNumber"
                    val icon = R.drawable.ic_account_locked
                    val returnButton = StatusFragment.StatusBtn("Return to log in", 1990)
                    val callText = "Call $phoneNumber"
                    val buttons = listOf(returnButton, StatusFragment.StatusBtn(callText, 1991))
                    val config = StatusFragment.StatusData(
                        "Sorry!\nYour account has\nbeen locked",
                        icon,
                        subtitle = message,
                        buttons = buttons
                    )
                    view?.showStatus(config, true)
                }
                is ChallengeAction.Cancelled -> {
                    // Unlike onCancel, this path finishes with the transaction's cancel result
                    // without asking the backend to cancel the activity.
                    val cancelResult = getCancelResult()
                    view?.finishWithResult(cancelResult)
                }
                else -> {
                    // Any unlisted state throws inside the subscriber. RxJava's lambda observer
                    // routes that to the error callback below and ends this subscription.
                    unSubscribe(actionDetailsDisposable)
                    view?.hideStatus()
                    throw IllegalStateException("State $action not supported")
                }
            }
        }, {
            // After an error no further states render on this subscription, so the flow is ended
            // through onBack, which sends cancel analytics and calls onCancel.
            ErrorLogger.logError(it, TAG, "watchState", analytics)
            onBack()
        }).addToComposite()
    }

    /*
     * Shows the screen again and toggles the keyboard for the states that take input.
     */
    private fun observeScreenVisibility() {
        // Runs beside observeViewState on the same states. Example: with waitingForResult true and
        // an SMS preference, Pending sets showScreen to true, clears the flag and shows the
        // keypad; the same Pending with the flag false changes nothing.
        stateSubject.distinctUntilChanged().observeOn(uiScheduler).subscribe({ action ->
            val isPreference = action is ChallengeAction.Preference
            // showScreen is true for states that always need the screen. For Pending or Processing
            // it is true only once after a handoff, because waitingForResult is cleared as it is
            // read and later poll states leave the screen alone.
            val showScreen = when {
                isPreference || action is ChallengeAction.Declined || action is ChallengeAction.SoftLocked ||
                    action is ChallengeAction.Error || action is ChallengeAction.Sms -> true
                (action is ChallengeAction.Pending || action is ChallengeAction.Processing) && waitingForResult -> {
                    // Back from the details screen.
                    waitingForResult = false
                    true
                }
                else -> false
            }

            // Only typed challenge types (SMS, rolling code, Q&A) get the keypad in the waiting or
            // ready states. The null case counts as false below, but it only occurs when
            // showScreen is already false.
            val showKeyboard = when {
                isPreference || action is ChallengeAction.Declined || action is ChallengeAction.SoftLocked ||
                    action is ChallengeAction.Error -> false
                action is ChallengeAction.Processing || action is ChallengeAction.Pending || action is ChallengeAction.Sms -> {
                    when (challengePreferenceChange.value?.challengeType) {
                        MfaService.ChallengeType.SMS,
                        MfaService.ChallengeType.ROLLING_CODE,
                        MfaService.ChallengeType.Q_AND_A -> true
                        else -> false
                    }
                }
                else -> null
            }
            view?.let { view ->
                if (showScreen) {
                    // Code input is hidden when the view has no challenge loaded, before the
                    // keyboard is decided.
                    if (!view.hasChallenge()) {
                        view.hideCodeInput()
                    }
                    if (showKeyboard == true) {
                        view?.showKeypad()
                    } else {
                        view?.hideKeyboard()
                    }
                }
            }
        }, {
            ErrorLogger.logError(it, TAG, "manageScreenVisibility", analytics)
            onBack()
        }).addToComposite()
    }

    // Hides the submit action while the device reports it is compromised. distinctUntilChanged
    // means the view is touched only when the flag flips, and onSubscribe puts the disposable in
    // the composite so it is released with the other subscriptions.
    private fun watchDeviceHealth() {
        deviceHealthRepository.observeDeviceHealth()
            .map { it.isCompromised }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowObserver<Boolean>(analytics) {
                override fun onNext(t: Boolean) {
                    view?.setSubmitVisible(!t)
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }
            })
    }

    // Get this device mac.
    private fun fetchMacAndShowDetails() {
        (mac ?: userAccountRepository.getUserAccount().mac).toOptional().justSingle()
            .observeOn(uiScheduler).subscribe(
                { macResource ->
                    val macValue = macResource.toNullable()
                    // The constructor's mac takes precedence over the stored account's; when both
                    // are null an alert shows instead of the handoff. waitingForResult is set
                    // before showFullChallenge, so the first Pending or Processing after returning
                    // re-shows this screen.
                    if (macValue != null) {
                        waitingForResult = true
                        view?.showFullChallenge(activityId, macValue, repo.transactionType)
                    } else {
                        view?.showAlert("Oops..", "We can not seem to retrieve your mac")
                    }
                },
                { throwable ->
                    analytics.logException(throwable)
                    view?.showAlert("Oops..", "We can not seem to retrieve your mac")
                }
            ).addToComposite()
    }

    // Submit the challenge code.
    private fun validateAndSubmit(notification: IdentifyMfaNotification) {
        // The token is read from rsaRepository at submit time, after onAttach asked it to update,
        // and the progress dialog is tied to this subscription's disposable. Success finishes the
        // view with buildSuccessResult of the submit response; failure goes through handleError.
        // Both outcomes send tagged analytics first.
        repo.submit(notification, rsaRepository.getToken())
            .observeOn(uiScheduler)
            .doOnSubscribe { view?.showProgressDialog("Verifying code...", it) }
            .subscribe(
                analytics,
                onError = { error ->
                    analytics.sendEvent2(AnalyticsEvent("mfa_challenge_fail").addChallengeTypeParam(analtyicsActionTag))
                    view?.hideProgressDialog()
                    handleError(error)
                },
                onSuccess = { mfaResult ->
                    analytics.sendEvent2(AnalyticsEvent("mfa_challenge_success").addChallengeTypeParam(analtyicsActionTag))
                    view?.hideProgressDialog()
                    view?.finishWithResult(buildSuccessResult(mfaResult))
                })
    }

    // code is null for Q&A and answers is null for the code types. The activity id, challenge id,
    // transaction label and challenge type identify what is being verified.
    private fun buildNotification(
        code: String?,
        activityId: String,
        challengeId: String?,
        activityType: String,
        challengeType: MfaService.ChallengeType,
        answers: MfaAnswers? = null
    ): IdentifyMfaNotification {
        return IdentifyMfaNotification(
            "", "", "", "", code, answers, challengeType, challengeId, activityType, activityId,
            traceId = "", createdTime = "0"
        )
    }

    private fun AnalyticsEvent.addChallengeTypeParam(challengeType: String): AnalyticsEvent {
        // Mutates the event in place and returns it for chaining. Every caller here passes
        // analtyicsActionTag as the value.
        extraParameters.add("challenge_type" to challengeType)
        return this
    }

    private fun getAvailableChallenges(): Single<List<MfaService.ChallengeType>> {
        // A preference already held, from a restore, an earlier fetch or startChallenge, returns
        // its options with no request and without the doOnSuccess below, which belongs only to the
        // network chain.
        return challengePreferenceChange.value?.let { Single.just(it.availableOptions) }
            ?: mfaRepository.getAvailableChallengeTypes(activityId)
                .flatMap { challengeTypes ->
                    if (featureFlagManager.contains(enableZaldeLiaFeatureName)) {
                        if (challengeTypes.isEmpty()) {
                            Single.error<List<MfaService.ChallengeType>>(ChannelNotAvailableException())
                        } else {
                            Single.just(challengeTypes)
                        }
                    } else if (challengeTypes.all { it == MfaService.ChallengeType.ROLLING_CODE }) {
                        // Rolling code is switched off and nothing else is available.
                        Single.error<List<MfaService.ChallengeType>>(DisableZaldeLiaException())
                    } else {
                        Single.just(challengeTypes.filter { it != MfaService.ChallengeType.ROLLING_CODE })
                    }
                }
                .doOnSuccess {
                    // Both branches above turn an empty result into an error, so it[0] exists. The
                    // first option becomes the preferred type, and resend is enabled only when a
                    // second option exists.
                    view?.setResendEnabled(it.size > 1)
                    challengePreferenceChange.onNext(ChallengePreference(it[0], it))
                    logChallengePreference("getAvailableChallenges()")
                }
    }

    private fun getCancelResult(): Parcelable {
        // Maps the transaction label to its result family. Any label not listed, such as
        // CMA_ACCOUNT_OPENING or the PayTo labels, gets the generic MfaRequestResult.Cancel.
        return when (repo.transactionType) {
            "OFFSET_ACCOUNT_OPENING_APPROVAL",
            "OFFSET_ACCOUNT_OPENING" -> OpenSubmitOffsetApplicationMfaRequestResult.Cancel
            "BSA_OPENING",
            "SAVINGS_ACCOUNT_OPENING_APPROVAL",
            "TXN_ACCOUNT_OPENING",
            "SAVINGS_ACCOUNT_OPENING",
            "NTB_ACCOUNT_OPENING" -> SubmitApplicationMfaRequestResult.Cancel
            "CLOSE_TRANSACTION_ACCOUNT",
            "CLOSE_BSA_ACCOUNT",
            "CLOSE_OFFSET_ACCOUNT",
            "CLOSE_SAVINGS_ACCOUNT" -> AccountClosureMfaRequestResult.Cancel
            "PAYMENT" -> PaymentMfaRequestResult.Cancel
            "VARIABLE_RATE_REVIEW" -> VrrMfaRequestResult.Cancel
            "TD_ACCOUNT_OPENING" -> OpenSubmitTDApplicationMfaRequestResult.Cancel
            else -> MfaRequestResult.Cancel
        }
    }

    private fun getDeclinedResult(): Parcelable? {
        // Only the PayTo labels finish at once on a decline. null tells watchActionDetails to show
        // the Declined state instead.
        return when (repo.transactionType) {
            "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> PayToMfaRequestResult.Declined
            else -> null
        }
    }

    private fun getFailResult(errors: List<Error>): Parcelable {
        // Uses the same grouping as getCancelResult, with CMA_ACCOUNT_OPENING added. The errors
        // come from a polled ERROR status or from a BusinessMacServiceThrowable in handleError.
        return when (repo.transactionType) {
            "OFFSET_ACCOUNT_OPENING_APPROVAL",
            "OFFSET_ACCOUNT_OPENING" -> OpenSubmitOffsetApplicationMfaRequestResult.Fail(errors)
            "BSA_OPENING",
            "SAVINGS_ACCOUNT_OPENING_APPROVAL",
            "TXN_ACCOUNT_OPENING",
            "SAVINGS_ACCOUNT_OPENING",
            "NTB_ACCOUNT_OPENING" -> SubmitApplicationMfaRequestResult.Fail(errors)
            "CMA_ACCOUNT_OPENING" -> CmaJointMfaRequestResult.Fail(errors)
            "CLOSE_TRANSACTION_ACCOUNT",
            "CLOSE_BSA_ACCOUNT",
            "CLOSE_OFFSET_ACCOUNT",
            "CLOSE_SAVINGS_ACCOUNT" -> AccountClosureMfaRequestResult.Fail(errors)
            "PAYMENT" -> PaymentMfaRequestResult.Fail(errors)
            "VARIABLE_RATE_REVIEW" -> VrrMfaRequestResult.Fail(errors)
            "TD_ACCOUNT_OPENING" -> OpenSubmitTDApplicationMfaRequestResult.Fail(errors)
            else -> MfaRequestResult.Fail(errors)
        }
    }

    private fun getErrorCode(error: Throwable): ErrorCode? {
        // Three locally raised exceptions map directly; anything else takes the first code
        // mfaErrorHandler extracts. null means not an MFA error, which handleError, isMfaError and
        // the status poll all branch on.
        return when (error) {
            is HardLockedMacServiceThrowable -> ErrorCode.ACCOUNT_OTP_LOCKED
            is ChannelNotAvailableException -> ErrorCode.CHANNEL_NOT_AVAILABLE
            is DisableZaldeLiaException -> ErrorCode.DISABLE_ROLLING_CODE_ERROR
            else -> mfaErrorHandler.extractErrorCodes(error)?.firstOrNull()
        }
    }

    private fun getSessionTimeoutResult(): Parcelable {
        // The same result for every transaction label; setLoading uses it when the user is no
        // longer logged in.
        return MfaRequestResult.SessionTimeout
    }

    private fun buildSuccessResult(data: Any?): Parcelable {
        // data is either a submit response from validateAndSubmit or polled details from
        // watchActionDetails. Each branch casts with as?, so a payload of another type, or null,
        // yields a Success with null contents instead of throwing. Unlisted labels get the bare
        // MfaRequestResult.Success.
        return when (repo.transactionType) {
            "OFFSET_ACCOUNT_OPENING_APPROVAL" -> {
                val response = (data as? MfaOpeningAccountSubmittingActivityDetailsWrapperDto)
                    ?.data?.response?.data
                    ?.let { OffsetSubmitResponseMapper().toOpenSubmitOffsetApplicationResponse(it) }
                // Only a ChallengeNotRequired response carries an application response; any other
                // mapped variant gives Success(null).
                OpenSubmitOffsetApplicationMfaRequestResult.Success(
                    (response as? OpenSubmitOffsetApplicationResponse.ChallengeNotRequired)?.applicationResponse
                )
            }
            "BSA_OPENING",
            "NTB_ACCOUNT_OPENING" -> {
                val response = (data as? MfaApplicationSubmittingActivityDetailsWrapperDto)
                    ?.data?.response?.data
                    ?.let { NtbSubmitResponseMapper().toNtbSubmitApplicationResponse(it) }
                SubmitApplicationMfaRequestResult.Success(response)
            }
            "OFFSET_ACCOUNT_OPENING" -> {
                val response = (data as? MfaOffsetAccountOpeningActivityDetailsWrapperDto)
                    ?.data?.response
                    ?.let { OpenOffsetResponseMapper().toOpenSubmitOffsetApplicationResponse(it.toOpenOffsetResponseDto()) }
                OpenSubmitOffsetApplicationMfaRequestResult.Success(
                    (response as? OpenSubmitOffsetApplicationResponse.ChallengeNotRequired)?.applicationResponse
                )
            }
            "CMA_ACCOUNT_OPENING" -> {
                val wrapper = data as? MfaCmaJointApprovalActivityDetailsWrapperDto
                // When isPendingPega() is true, no account data is returned. Otherwise
                // NewCMAAccountData is filled field by field, with every field null when the
                // wrapper is missing.
                if (wrapper != null && wrapper.isPendingPega()) {
                    CmaJointMfaRequestResult.PendingPega
                } else {
                    val accountData = NewCMAAccountData(
                        wrapper?.data?.response?.accountName,
                        wrapper?.data?.response?.bsb,
                        wrapper?.data?.response?.accountNumber,
                        wrapper?.data?.response?.resourceId,
                        wrapper?.data?.request?.newAccountDetails?.productId,
                        wrapper?.data?.request?.relatedParties?.firstOrNull()?.name,
                        wrapper?.data?.response?.channelId
                    )
                    CmaJointMfaRequestResult.Success(accountData)
                }
            }
            "CLOSE_TRANSACTION_ACCOUNT",
            "CLOSE_BSA_ACCOUNT",
            "CLOSE_OFFSET_ACCOUNT",
            "CLOSE_SAVINGS_ACCOUNT" -> {
                AccountClosureMfaRequestResult.Success((data as? CloseAccountDetails)?.closeAccountResponseData)
            }
            "SAVINGS_ACCOUNT_OPENING_APPROVAL",
            "SAVINGS_ACCOUNT_OPENING" -> {
                val response = (data as? MfaAccountOpeningActivityDetailsWrapperDto)
                    ?.data?.response?.data
                    ?.toNtbSubmitApplicationResponse()
                SubmitApplicationMfaRequestResult.Success(response)
            }
            "PAYMENT" -> {
                val paymentDetails = data as? MfaPaymentActivityDetailsDto
                val response = paymentDetails?.response
                // The control comes from the first authorisation item only; with no items it is
                // null.
                val control = paymentDetails?.rules?.authorisationItems?.firstOrNull()?.control
                PaymentMfaRequestResult.Success(response, control)
            }
            "TXN_ACCOUNT_OPENING" -> {
                val response = (data as? MfaOpeningAccountSubmittingActivityDetailsWrapperDto)
                    ?.data?.response?.data
                    ?.let { OffsetNtbSubmitResponseMapper().toNtbSubmitApplicationResponse(it) }
                SubmitApplicationMfaRequestResult.Success(response)
            }
            "VARIABLE_RATE_REVIEW" -> {
                val submit = (data as? MfaVrrSubmit)
                    ?.mfaDetails?.response?.data
                    ?.let { VrrSubmitMapper().map(it) }
                VrrMfaRequestResult.Success(submit)
            }
            "TD_ACCOUNT_OPENING" -> {
                val response = (data as? MfaTermDepositAccountOpeningActivityDetailsWrapperDto)
                    ?.data?.response
                    ?.let { SubmitTDApplicationMapper().map(it) }
                OpenSubmitTDApplicationMfaRequestResult.Success(
                    (response as? OpenSubmitTDApplicationResponse.ChallengeNotRequired)?.applicationResponse
                )
            }
            else -> MfaRequestResult.Success
        }
    }

    // A helper for error.
    // This will translate the error to any user friendly message and show it.
    //
    private fun handleError(error: Throwable) {
        // Errors are handled in three tiers. A recognised code picks a per-code reaction. A
        // BusinessMacServiceThrowable with no code finishes with a fail result when it carries
        // errors. Anything else becomes a user-friendly alert. Only ACCOUNT_OTP_LOCKED and a
        // parsed SOFT_LOCKED change stateSubject; the other codes only show UI.
        val errorCode = getErrorCode(error)
        if (errorCode != null) {
            when (errorCode) {
                ErrorCode.ACCOUNT_OTP_LOCKED -> stateSubject.onNext(ChallengeAction.Error())
                ErrorCode.TWO_FA_NOT_REGISTERED -> view?.showTwoFaNotRegistered()
                ErrorCode.NO_AUTHENTICATOR_FOUND -> view?.showMessageDialog(repo.transactionType, channel)
                ErrorCode.NO_PREFERENCES_FOUND -> view?.let { view ->
                    view.showNotice(
                        view.getResourceString(R.string.mfa_no_preferences_title),
                        view.getResourceString(R.string.mfa_no_preferences_message)
                    )
                }
                ErrorCode.CHANNEL_NOT_AVAILABLE -> view?.showNotice("Error", mfaErrorHandler.getErrorMessage(error))
                ErrorCode.DISABLE_ROLLING_CODE_ERROR -> view?.showInvalidEnrolment()
                ErrorCode.MFA_NOT_COMPLETED,
                ErrorCode.UNKNOWN_EXCEPTION -> view?.showAlert("Error", mfaErrorHandler.getErrorMessage(error))
                ErrorCode.INVALID_INPUT -> {
                    // Returns early with nothing shown when no preference is held. The notice
                    // appears only when view.validateChallenge returns false for the current type.
                    val challengeType = challengePreferenceChange.value?.challengeType ?: return
                    val view = view
                    if (view != null && !view.validateChallenge(challengeType, view.getResourceString(R.string.mfa_invalid_input))) {
                        view?.showNotice("Error", mfaErrorHandler.getErrorMessage(error))
                    }
                }
                ErrorCode.MAX_RETRIAL_EXCEEDED -> view?.let { view ->
                    view.showNotice("Error", view.getResourceString(R.string.mfa_max_retrial_exceeded))
                }
                ErrorCode.MAX_ACTIVE_OTPS -> view?.let { view ->
                    view.showAlert("Error", view.getResourceString(R.string.mfa_max_active_otps))
                }
                ErrorCode.CHANNEL_SWITCHED_ERROR -> view?.let { view ->
                    view.showNotice("Error", view.getResourceString(R.string.mfa_channel_switched))
                }
                ErrorCode.INVALID_INPUT_QA -> view?.let { view ->
                    view.showChallengeError(view.getResourceString(R.string.mfa_invalid_answers))
                }
                ErrorCode.ACTIVITY_EXPIRED,
                ErrorCode.ACTIVITY_NOT_FOUND,
                ErrorCode.EXPIRED_OTP_CODE,
                ErrorCode.NONEXISTING_OTP_CHALLENGE -> view?.let { view ->
                    view.showPrompt(view.getResourceString(R.string.mfa_code_expired))
                }
                ErrorCode.INVALID_OTP_CODE -> view?.let { view ->
                    view.showPrompt(view.getResourceString(R.string.mfa_invalid_otp_code))
                }
                ErrorCode.INVALID_ROLLING_CODE -> view?.let { view ->
                    view.showChallenge(view.getResourceString(R.string.mfa_invalid_rolling_code))
                }
                ErrorCode.SOFT_LOCKED -> {
                    // The soft-lock payload is parsed from the error, and its last send time and
                    // expiry become the state's two times. An unparseable payload is logged and
                    // shown as an alert, and the state is left unchanged.
                    val softLockData = mfaErrorHandler.getSoftLockData(error)
                    if (softLockData != null) {
                        stateSubject.onNext(ChallengeAction.SoftLocked(softLockData.lastOtpSendTime, softLockData.softlockExpiryMs))
                    } else {
                        analytics.logException(AppException("Failed to parse soft lock response"))
                        view?.let { view ->
                            view.showAlert("Error", view.getResourceString(R.string.mfa_soft_lock_error))
                        }
                    }
                }
                // Every already-actioned variant, whatever its outcome, shows the same notice, and
                // the view is not finished.
                ErrorCode.ACTIVITY_ALREADY_ACTIONED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_PROCESSING,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED_ERROR,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED_ERROR,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED_ERROR -> view?.let { view ->
                    view.showNotice(
                        view.getResourceString(R.string.mfa_already_actioned_title),
                        view.getResourceString(R.string.mfa_already_actioned_message, view.getResourceString(R.string.app_name))
                    )
                }
                else -> view?.showNotice("Error", mfaErrorHandler.getErrorMessage(error))
            }
        } else if (error is BusinessMacServiceThrowable) {
            // The top-level error list is preferred over the MFA payload list, and a non-empty
            // list finishes the screen with the transaction's fail result. When both are empty,
            // the error is shown as an alert instead.
            val errorList = (error.macError as? ErrorResponse)?.errorList
            val mfaErrorList = (error.macError as? ErrorResponse)?.mfaPayloadError?.errorList()
            if (!errorList.isNullOrEmpty()) {
                val failResult = getFailResult(errorList)
                view?.finishWithResult(failResult)
            } else if (!mfaErrorList.isNullOrEmpty()) {
                val failResult = getFailResult(mfaErrorList)
                view?.finishWithResult(failResult)
            } else {
                val msg = error.makeUserFriendly(mfaErrorHandler)
                view?.showAlert("Error", msg)
            }
        } else {
            val msg = error.makeUserFriendly(mfaErrorHandler)
            view?.showAlert("Error", msg)
        }
    }

    private fun isMfaError(error: Throwable): Boolean {
        // The status poll uses this: MFA errors end polling and reach handleError, while other
        // errors read as PENDING or are retried.
        return getErrorCode(error) != null
    }

    private fun isMfaPushNotificationWithSameDevice(): Boolean {
        // All four conditions must hold: push is preferred, the same-device flag is present, the
        // view reports the code visible, and canExitSafely is true. An exception from the view
        // counts as not installed. When the result is true, triggerChallenge opens the full
        // challenge screen instead of generating a backend challenge.
        val isChallengePush = challengePreferenceChange.value?.challengeType == MfaService.ChallengeType.PUSH_NOTIFICATION
        val isFeatureEnabledToAllowSameDevicePushNotification =
            featureFlagManager.contains(allowSameDevicePushNotificationFeatureName)
        val isAuthenticatorInstalled = try {
            view?.isCodeVisible() ?: false
        } catch (e: Exception) {
            false
        }
        val result = isChallengePush && isFeatureEnabledToAllowSameDevicePushNotification &&
            isAuthenticatorInstalled && canExitSafely
        logChallengePreference("isMfaPushNotificationWithSameDevice()")
        Timber.d(
            "isMfaPushNotificationWithSameDevice() returns $result because isChallengePush = $isChallengePush" +
                ", isFeatureEnabledToAllowSameDevicePushNotification = $isFeatureEnabledToAllowSameDevicePushNotification" +
                ", isAuthenticatorInstalled = $isAuthenticatorInstalled, authAppAvailable = $canExitSafely"
        )
        return result
    }

    private fun trackDeregistrationDenied() {
        // Tracked only for biometric deregistration; onCancel calls it before cancelling.
        if (repo.transactionType == "BIOMETRICS_DEREGISTRATION") {
            analytics.trackScreenClick("Close", AppScreen.BIOMETRICS_MGMT_DEREGISTRATION_DENIED.label)
        }
    }

    private fun showLockWarning(challenge: MfaQuestionGroup, preference: ChallengePreference, phoneNumber: String) {
        // Warns only when challenge.questionCount is 1. An answerCount of 0 picks the locked
        // wording and one above 0 the temporarily-locked wording; BIOMETRICS_3FA and Q_AND_A never
        // warn. Example: SMS, questionCount 1, answerCount 2, options without ROLLING_CODE gives
        // the temporarily-locked text with no switch hint.
        val challengeType = preference.challengeType
        val isZaldeLiaAvailable = preference.availableOptions.contains(MfaService.ChallengeType.ROLLING_CODE)
        val challengeCount = challenge.questionCount
        val attemptCount = challenge.answerCount
        val messageToShow = when (challengeType) {
            MfaService.ChallengeType.PUSH_NOTIFICATION -> {
                when {
                    challengeCount == 1 && attemptCount == 0 -> {
                        "Your account is about to be locked for security reasons as we have detected too many verification attempts.\n\nIf you're having trouble receiving push notifications, try to \"Verify another way\" by switching to Rolling code.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                    }
                    challengeCount == 1 && attemptCount > 0 -> {
                        "Your account is about to be temporarily locked for security reasons as we have detected too many verification attempts.\n\nIf you're having trouble receiving push notifications, try to \"Verify another way\" by switching to Rolling code.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                    }
                    else -> null
                }
            }
            MfaService.ChallengeType.ROLLING_CODE -> {
                when {
                    challengeCount == 1 && attemptCount == 0 -> {
                        "Your account is about to be locked for security reasons as we have detected too many verification attempts.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                    }
                    challengeCount == 1 && attemptCount > 0 -> {
                        "Your account is about to be temporarily locked for security reasons as we have detected too many verification attempts.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                    }
                    else -> null
                }
            }
            MfaService.ChallengeType.SMS -> {
                when {
                    challengeCount == 1 && attemptCount == 0 -> {
                        // The SMS text suggests switching to Rolling code only when ROLLING_CODE
                        // is among the options, while the push text includes that hint regardless.
                        when (isZaldeLiaAvailable) {
                            true -> "Your account is about to be locked for security reasons as we have detected too many verification attempts.\n\nIf you're having trouble receiving sms, try to \"Verify another way\" by switching to Rolling code.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                            else -> "Your account is about to be locked for security reasons as we have detected too many verification attempts.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                        }
                    }
                    challengeCount == 1 && attemptCount > 0 -> {
                        when (isZaldeLiaAvailable) {
                            true -> "Your account is about to be temporarily locked for security reasons as we have detected too many verification attempts.\n\nIf you're having trouble receiving sms, try to \"Verify another way\" by switching to Rolling code.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                            else -> "Your account is about to be temporarily locked for security reasons as we have detected too many verification attempts.\n\nNeed help? Call us on $phoneNumber, 24 hours a day, 7 days a week."
                        }
                    }
                    else -> null
                }
            }
            MfaService.ChallengeType.BIOMETRICS_3FA -> {
                null
            }
            MfaService.ChallengeType.Q_AND_A -> {
                null
            }
        }
        messageToShow?.let { view?.showChallengeDetails(it, phoneNumber) }
    }

    private fun logChallengePreference(caller: String) {
        Timber.d("$caller challengePreferenceChange = ${challengePreferenceChange.value}")
    }

    private fun triggerChallenge() {
        // The idling counter is raised here and lowered in both callbacks, so tests waiting on it
        // see the request as busy until it settles.
        IdlingResourceCounter.increment()
        getAvailableChallenges()
            .flatMap<TriggerResult> {
                // getAvailableChallenges has set the preference by this point, so both handoff
                // checks and requireValue below can read it. A handoff skips challenge generation
                // entirely.
                if (isMfaPushNotificationWithSameDevice() || shouldShowBiometricDeregistration()) {
                    TriggerResult.UseAuthenticator.justSingle()
                } else {
                    mfaRepository.generateChallenge(activityId, challengePreferenceChange.requireValue().challengeType)
                        .flatMap { challenge ->
                            val questions = (challenge as? MfaQuestionGroup.MfaQuestionGroupWithQuestions)?.questions
                            // Only a group with questions carries them; any other group becomes a
                            // plain Triggered.
                            if (questions != null) {
                                Single.just<TriggerResult>(TriggerResult.QuestionsTriggered(questions, challenge))
                            } else {
                                Single.just<TriggerResult>(TriggerResult.Triggered(challenge))
                            }
                        }
                }
            }
            .observeOn(uiScheduler)
            .subscribe({ result ->
                val preference = challengePreferenceChange.requireValue()
                when (result) {
                    is TriggerResult.QuestionsTriggered -> {
                        // The challenge id is kept for the later submit. Sms is the ready state
                        // for every type, and the lock warning is checked against the group's
                        // counts.
                        challengeIdSubject.onNext(result.challenge.id)
                        questionsSubject.onNext(result.questions)
                        stateSubject.onNext(ChallengeAction.Sms())
                        showLockWarning(result.challenge, preference, supportRepository.getPhoneNumber())
                    }
                    is TriggerResult.Triggered -> {
                        challengeIdSubject.onNext(result.challenge.id)
                        stateSubject.onNext(ChallengeAction.Sms())
                        showLockWarning(result.challenge, preference, supportRepository.getPhoneNumber())
                    }
                    is TriggerResult.UseAuthenticator -> {
                        // Pending starts status polling before the full challenge screen opens, so
                        // an outcome reached there is picked up by the poll.
                        stateSubject.onNext(ChallengeAction.Pending())
                        fetchMacAndShowDetails()
                    }
                }
                IdlingResourceCounter.decrement()
            }, { error ->
                analytics.logException(error)
                // SOFT_LOCKED is excluded because handleError moves to SoftLocked itself. This
                // check reads mfaErrorHandler directly, not getErrorCode, so a local exception
                // such as ChannelNotAvailableException still moves to Sms first.
                if (mfaErrorHandler.extractErrorCodes(error)?.firstOrNull() != ErrorCode.SOFT_LOCKED) {
                    stateSubject.onNext(ChallengeAction.Sms())
                }
                handleError(error)
                IdlingResourceCounter.decrement()
            }).addToComposite()
    }

    // Polls the action status every two seconds and shows the outcome.
    private fun watchActionDetails() {
        // startWith(0) polls at once, then every two seconds. A getStatus error that is not an MFA
        // error counts as PENDING, so polling continues, while an MFA error ends the stream in
        // handleError. firstElement takes the first non-PENDING status and stops the interval, and
        // flatMap lets a slow request overlap later ticks.
        val disposable = Observable.interval(2L, TimeUnit.SECONDS).startWith(0L)
            .flatMap {
                mfaRepository.getStatus(activityId)
                    .onErrorResumeNext { error: Throwable ->
                        if (isMfaError(error)) Single.error<Status>(error) else Single.just(Status.PENDING)
                    }
                    .toObservable()
            }
            .filter { it != Status.PENDING }
            .firstElement()
            .flatMapSingle { status ->
                when (status) {
                    // Only these statuses fetch details. Non-MFA errors are retried for as long as
                    // they keep being non-MFA errors. An MFA error is logged and yields null
                    // details, so the status is still handled.
                    Status.COMPLETED, Status.ERROR, Status.DECLINED -> {
                        repo.getActivityDetails(activityId)
                            .retry { _: Int, error: Throwable -> !isMfaError(error) }
                            .map { ActionDetailsResult(status, it) }
                            .onErrorResumeNext { error: Throwable ->
                                analytics.logException(error)
                                Single.just(ActionDetailsResult(status, null))
                            }
                    }
                    else -> ActionDetailsResult(status, null).justSingle()
                }
            }
            .observeOn(uiScheduler)
            .subscribe({ actionResult ->
                when (actionResult.status) {
                    Status.COMPLETED -> {
                        view?.finishWithResult(buildSuccessResult(actionResult.result?.data))
                    }
                    Status.ERROR -> {
                        // Only an ERROR with a details error list finishes the screen. Without
                        // one, a notice is shown and the screen stays, with polling already over.
                        val errorList = actionResult.result?.errorList
                        if (errorList != null) {
                            val failResult = getFailResult(errorList)
                            view?.finishWithResult(failResult)
                        } else {
                            view?.showNotice("Action failed", "Please try again.")
                        }
                    }
                    Status.DECLINED -> {
                        // The PayTo labels finish with Declined at once. Other labels keep the
                        // activity data for titleProvider and move to the Declined state.
                        val declined = getDeclinedResult()
                        if (declined == null) {
                            declinedResult = actionResult.result?.data as T
                            stateSubject.onNext(ChallengeAction.Declined())
                        } else {
                            view?.finishWithResult(declined)
                        }
                    }
                    // EXPIRED and unlisted statuses fetch no details. EXPIRED only shows a notice;
                    // an unlisted status shows a toast and finishes with the cancel result.
                    Status.EXPIRED -> view?.showNotice("Action expired", "Please try again.")
                    else -> {
                        view?.showToast("Sorry, something went wrong!")
                        val cancelResult = getCancelResult()
                        view?.finishWithResult(cancelResult)
                    }
                }
            }, { error ->
                ErrorLogger.logError(error, TAG, "watchActionDetails", analytics)
                handleError(error)
            })
        // The previous poll is disposed before the new one is stored, so only one is tracked, and
        // addSubscription also registers it with the presenter's subscriptions.
        unSubscribe(actionDetailsDisposable)
        actionDetailsDisposable = disposable
        addSubscription(disposable)
    }

    private fun shouldShowBiometricDeregistration(): Boolean {
        // All conditions must hold: the combined feature flag, the BIOMETRICS_DEREGISTRATION
        // label, canExitSafely, a biometric preference and the view reporting the code visible.
        // When the result is true, triggerChallenge hands off instead of generating a challenge.
        return mfaFeatureFlag.isDravoTroAndDeregistrationEnabled() && repo.transactionType == "BIOMETRICS_DEREGISTRATION" &&
                canExitSafely &&
                challengePreferenceChange.isBiometricChallenge() &&
                isAuthenticatorInstalled()
    }

    private fun isAuthenticatorInstalled(): Boolean {
        // A missing view, or an exception from isCodeVisible, counts as false, as in
        // isMfaPushNotificationWithSameDevice.
        return try {
            view?.isCodeVisible() ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun BehaviorSubject<ChallengePreference>.isBiometricChallenge(): Boolean {
        return value?.challengeType == MfaService.ChallengeType.BIOMETRICS_3FA
    }

    override fun onSuccess() {
        // Requests a new challenge without changing state; the preference already held is reused,
        // so no options fetch happens.
        triggerChallenge()
    }

    override fun onDismiss() {
        // Finishes with the cancel result without cancelling the activity on the backend.
        view?.dismissTwoFaNotRegistered()
        view?.finishWithResult(getCancelResult())
    }

    override fun onConfirm() {
        view?.openNotRegisteredHelp()
    }

    // Result codes returned by the authenticator app.
    override fun onResultFromAuthenticator(resultCode: Int, data: Intent?) {
        // Code 0 is ignored completely, leaving waitingForResult and the state as they are. Every
        // other code clears waitingForResult before its state change.
        if (resultCode == 0) {
            return
        }
        waitingForResult = false
        when (resultCode) {
            -1, 6 -> stateSubject.onNext(ChallengeAction.Processing)
            11 -> {
                // Soft-lock times come from the returned Intent's extra, read with the typed
                // getSerializableExtra on Tiramisu and later. A missing Intent or extra uses
                // getFallbackServiceSoftLockData.
                val softLockData = if (data != null) {
                    val extra = if (SdkVersion.isTiramisuOrLater()) {
                        data.getSerializableExtra("softLockData", SoftLockData::class.java)
                    } else {
                        data.getSerializableExtra("softLockData") as? SoftLockData
                    }
                    extra ?: getFallbackServiceSoftLockData()
                } else {
                    getFallbackServiceSoftLockData()
                }
                stateSubject.onNext(ChallengeAction.SoftLocked(softLockData.startInMs, softLockData.endInMs))
            }
            1 -> stateSubject.onNext(ChallengeAction.Pending())
            2, 3, 5 -> {
                // canExitSafely stays false for the rest of this presenter, so this Landing and
                // any later one generate a backend challenge instead of handing off again.
                canExitSafely = false
                stateSubject.onNext(ChallengeAction.Landing())
            }
            4 -> {
                // Setting the flag makes the Pending that AuthenticatorFailed pushes while
                // rendering also re-show this screen.
                waitingForResult = true
                stateSubject.onNext(ChallengeAction.AuthenticatorFailed())
            }
            else -> stateSubject.onNext(ChallengeAction.Cancelled())
        }
    }

    override fun onCodeEntered(code: String) {
        // Rolling-code entry is ignored when there is no view. An empty code or a missing
        // challenge id is reported instead of submitting, and the type sent is always
        // ROLLING_CODE, whatever the preference.
        if (view == null) {
            return
        }
        if (code.isEmpty()) {
            view?.showAlert("Error", "Please enter the rolling code")
        } else if (!challengeIdSubject.hasValue()) {
            view?.showNotice("Error", "Please try again")
        } else {
            validateAndSubmit(
                buildNotification(code, activityId, challengeIdSubject.value, repo.transactionType, MfaService.ChallengeType.ROLLING_CODE)
            )
        }
    }

    override fun setLoading(message: String?, showMessage: Boolean) {
        // When logged out, the screen finishes with the session-timeout result; when still logged
        // in, it shows the given title.
        if (!userRepository.isLoggedIn()) {
            Timber.tag(TAG).w("onSessionExpired: it will close itself.")
            view?.finishWithResult(getSessionTimeoutResult())
        } else {
            Timber.tag(TAG).w("onSessionExpired: it will forward to Login screen.")
            view?.showTitle(message, showMessage)
        }
    }

    override fun onCodeSubmitted(code: String) {
        // SMS counterpart of onCodeEntered; a missing challenge id asks the user for a new SMS
        // instead.
        if (view == null) {
            return
        }
        if (code.isEmpty()) {
            view?.showAlert("Error", "Please enter the SMS code")
        } else if (!challengeIdSubject.hasValue()) {
            view?.showAlert("Error", "Please send a new SMS and enter the new code")
        } else {
            validateAndSubmit(
                buildNotification(code, activityId, challengeIdSubject.value, repo.transactionType, MfaService.ChallengeType.SMS)
            )
        }
    }

    override fun onComplete() {
        // Acts only while SoftLocked is current. It goes back to Landing when a handoff would
        // apply, so triggerChallenge hands off again; otherwise it goes to Preference so the user
        // picks a method.
        if (stateSubject.value is ChallengeAction.SoftLocked) {
            if (isMfaPushNotificationWithSameDevice() || shouldShowBiometricDeregistration()) {
                stateSubject.onNext(ChallengeAction.Landing())
            } else {
                stateSubject.onNext(ChallengeAction.Preference())
            }
        }
    }

    override fun startChallenge(challengeType: MfaService.ChallengeType) {
        // The lambda swaps the type and keeps the current options. Landing then re-triggers, and
        // because a preference is now held, getAvailableChallenges does not fetch again.
        challengePreferenceChange.changedTo { ChallengePreference(challengeType, it.availableOptions) }
        stateSubject.onNext(ChallengeAction.Landing())
        logChallengePreference("onSwitchedMfaMethod()")
    }

    override fun showProgress() {
        triggerChallenge()
    }

    override fun onAttach(view: MfaChallengeView) {
        // The token update is fire-and-forget. The three subscriptions start here, and
        // stateSubject replays its latest value, so the current state, Landing by default, is
        // rendered and a challenge is requested.
        super.onAttach(view)
        rsaRepository.updateToken(view.getActivity()).subscribe(analytics)
        observeScreenVisibility()
        observeViewState()
        watchDeviceHealth()
    }

    override fun onDetach() {
        // UI cleanup runs before super.onDetach, while the view is still set.
        view?.hideProgressDialog()
        view?.hideKeyboard()
        super.onDetach()
    }

    override fun getUserId(): String {
        // Falls back to a fixed label when the account has no businessChannel.
        return userAccountRepository.getUserAccount().businessChannel ?: "PB"
    }

    override fun isEnrolled(): Boolean {
        // Enrolment is read from the dravoTroEnabledFeatureName flag alone.
        return featureFlagManager.contains(dravoTroEnabledFeatureName)
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        // Each key is restored on its own and only when present, with the typed getSerializable on
        // Tiramisu and later. A restored state is pushed into stateSubject and rendered once
        // observed, so a restored Landing requests a new challenge.
        if (bundle != null) {
            val state = if (SdkVersion.isTiramisuOrLater()) {
                bundle.getSerializable("state", ChallengeAction::class.java)
            } else {
                bundle.getSerializable("state") as? ChallengeAction
            }
            if (state != null) {
                stateSubject.onNext(state)
            }
        }
        if (bundle != null) {
            val challengeId = bundle.getString("challengeId")
            if (challengeId != null) {
                challengeIdSubject.onNext(challengeId)
            }
        }
        if (bundle != null) {
            val questions = if (SdkVersion.isTiramisuOrLater()) {
                bundle.getSerializable("questions", MfaQuestions::class.java)
            } else {
                bundle.getSerializable("questions") as? MfaQuestions
            }
            if (questions != null) {
                questionsSubject.onNext(questions)
            }
        }
        if (bundle != null) {
            val preference = if (SdkVersion.isTiramisuOrLater()) {
                bundle.getSerializable("preference", ChallengePreference::class.java)
            } else {
                bundle.getSerializable("preference") as? ChallengePreference
            }
            if (preference != null) {
                // Restoring the preference lets getAvailableChallenges skip the fetch on the next
                // trigger.
                challengePreferenceChange.onNext(preference)
            }
        }
    }

    override fun submitAnswers(answers: MfaAnswers) {
        // Q&A counterpart of onCodeEntered: an empty answer list or a missing challenge id stops
        // the submit, and the notification carries the answers with no code.
        if (view == null) {
            return
        }
        if (answers.list.isEmpty()) {
            view?.showAlert("Error", "Please enter the answers")
        } else if (!challengeIdSubject.hasValue()) {
            view?.showNotice("Error", "Please try again")
        } else {
            validateAndSubmit(
                buildNotification(null, activityId, challengeIdSubject.value, repo.transactionType, MfaService.ChallengeType.Q_AND_A, answers)
            )
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // Writes the four keys restoreInstanceState reads. A subject without a value writes null,
        // which restore skips.
        outState.putSerializable("state", stateSubject.value)
        outState.putString("challengeId", challengeIdSubject.value)
        outState.putSerializable("questions", questionsSubject.value)
        outState.putSerializable("preference", challengePreferenceChange.value)
    }

    override fun onCancel() {
        // The CMA and PayTo labels skip the backend cancel. For the others the cancel request is
        // fire-and-forget, and the screen finishes at once without waiting for it.
        trackDeregistrationDenied()
        when (repo.transactionType) {
            "CMA_ACCOUNT_OPENING", "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> Unit
            else -> mfaRepository.cancelActivity(activityId).observeOn(uiScheduler).subscribe(analytics, true)
        }
        val cancelResult = getCancelResult()
        view?.finishWithResult(cancelResult)
    }

    override fun onCallUsAndLogout() {
        // Nothing happens without a view. Otherwise the session is reset, the app is restarted at
        // login and the support number is dialled.
        analytics.sendEvent2(AnalyticsEvent("Mfa challenge call logout"))
        view?.let { view ->
            userRepository.reset()
            view.restartApplication("login", null)
            view.callPhoneNumber(supportRepository.getPhoneNumber())
        }
    }

    override fun onDismissed() {
        // Returns to method choice; the Preference branch shows continue.
        stateSubject.onNext(ChallengeAction.Preference())
    }

    override fun onBack() {
        // Sends cancel analytics, then follows onCancel. Both subscription error callbacks in this
        // class end the flow through here.
        analytics.sendEvent2(AnalyticsEvent("mfa_challenge_cancel").addChallengeTypeParam(analtyicsActionTag))
        onCancel()
    }

    override fun onClose() {
        analytics.sendEvent2(AnalyticsEvent("Mfa challenge logout"))
        // The mac is fetched so the login restart can receive it; on failure the restart gets
        // null. Reset and restart happen only while a view is attached.
        userRepository.getMac().observeOn(uiScheduler)
            .subscribe(object : OnSwallowSingleObserver<ApiResponse<String>>(analytics) {
                override fun onSuccess(t: ApiResponse<String>) {
                    view?.let { view ->
                        userRepository.reset()
                        view.restartApplication("login", t.toNullable())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.let { view ->
                        userRepository.reset()
                        view.restartApplication("login", null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }
            })
    }

    override fun onSwitchDevice() {
        view?.closeFlow()
    }

    override fun onOpenAuthenticator() {
        // Re-runs the handoff decision. Landing goes through triggerChallenge, which hands off
        // again only while the handoff checks still pass.
        waitingForResult = false
        stateSubject.onNext(ChallengeAction.Landing())
    }
}
