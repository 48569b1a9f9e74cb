/*
 * Drives an MFA approval screen through stepState, a BehaviorSubject of integer step codes.
 * onAttach subscribes subscribeToStepState, which reacts to each code: it starts the expiry timer,
 * submits, releases the timer, completes the activity or shows status. onAttach also starts the
 * content, error, account and button-state watchers. User actions and request results move the
 * screen by emitting new codes. watchContent rebuilds the item list from the MFA data and the
 * current code through one of three timeline builders, then renders titles. Failed requests go
 * through handleError, which maps error codes to dialogs, status screens, recorded data errors or
 * new codes. The code is saved to and restored from the instance bundle, and Compose state fields
 * back the overridden getters.
 */
package app.mfa.items

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.mutableStateOf

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.repository.mfa.model.isAoAction
import au.com.valrevan.repository.mfa.model.isBBAction
import au.com.valrevan.repository.mfa.model.isPaymentActivities
import au.com.valrevan.repository.user.model.PasswordState
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.ResourceProvider

import com.valrevan.service.api.makeUserFriendly
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.MfaFeatureFlag
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetails
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityRequest
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto

import app.account2.AccountRepository
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenOnly
import app.cards.CardDetailsSource
import mfa.mapper.findBiometricChallenge
import time.ServerTime
import auth.biometric.CountdownTimer
import counter.CounterIncrementer
import app.service.errors.ErrorCode
import app.service.errors.ErrorMessageMapper
import app.service.errors.isLimitCode
import app.service.errors.isMboCode
import app.itemdiff.ItemDiffer
import app.lists.isInBounds
import logging.logError
import app.marketplace.CatalogueSource
import app.mfa.text.MfaMessages
import app.mfa.payment.DenyResponse
import app.mfa.payment.MfaActivity
import properties.MfaNotificationListener
import properties.MfaOpened
import properties.MfaOpenedAction
import properties.MfaStateListener
import app.mfa.repository.MfaApi
import app.mfa.repository.TutorialPopUpRepository
import mfaui.R
import app.mfa.MfaApprovalView
import app.mfa4.MfaNotificationListeners
import com.gojuno.koptional.Optional as ApiResponse
import app.token.TokenProvider
import app.rx.OnSwallowObserver
import app.rx.OnSwallowSingleObserver
import app.rx.emitValue
import app.rx.requireValue
import app.screens.AppScreen
import app.environment.AuthSessionManager
import app.status.StatusFragment
import support.SupportNumberProvider
import time.TimeSource
import app.auth3.AuthService
import app.useraccount.UserAccountRepository

import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

/**
 * Presenter for an MFA task screen.
 *
 * @property analytics analytics.
 * @property uiScheduler UI thread.
 * @property channelErrorHandler Error handler.
 * @property repo Repository for Mfa data.
 * @property notification Mfa notification details.
 * @property successLayoutManager Layout manager for success screen.
 * @property alreadyActionedLayoutManager Layout manager for already actioned screen.
 * @property supportRepository Support contact details.
 * @property userRepository Password state checker.
 * @property appCounterRepository Increment MFA counter after a user approves/declines
 * @property rsaRepository repository class for rsa token operations.
 */
class MfaPresenterImpl<T : Any>(
    private val analytics: AnalyticsTracker,
    private val userModel: AuthService,
    private val uiScheduler: Scheduler,
    private val sessionManager: AuthSessionManager,
    private val appSessionManager: AuthSessionManager,
    private val channelErrorHandler: ErrorMessageMapper,
    private val repo: MfaActivity<T>,
    private val mfaRepository: MfaApi,
    val notification: IdentifyMfaNotification,
    val paymentMfaLayoutManager: PaymentTimelineItems<T>,
    val successLayoutManager: PaymentTimelineItems<T>,
    val alreadyActionedLayoutManager: PaymentTimelineItems<T>,
    private val supportRepository: SupportNumberProvider,
    cardsRepository: CardDetailsSource,
    private val userRepository: AuthService,
    marketplaceRepository: CatalogueSource,
    accountsRepository: AccountRepository,
    private val userAccountRepository: UserAccountRepository,
    deviceManagementRepository: DeviceManagementRepository,
    private val analyticsProperties: MfaStateListener,
    private val appCounterRepository: CounterIncrementer,
    private val kronosRepository: TimeSource,
    private val rsaRepository: TokenProvider,
    private val mfaTitleProvider: MfaMessages<T>,
    private val stringProvider: ResourceProvider,
    private val notificationEventHandler: MfaNotificationListeners,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
    private val mfaAnalyticsManager: MfaNotificationListener<T>,
    private val mfaFeatureFlag: MfaFeatureFlag
) :
    BasePaymentPresenter(), MfaNotificationListeners.Listener {

    // Becomes true the first time the user taps a BbPaymentDetailsItem in setPosition; nothing in
    // this class sets it back to false.
    private var paymentDetailsShown = false
    // Captured by startExpiryTimer's doOnSubscribe so that releaseSubscriptions can dispose the
    // countdown stream.
    private var timerSubscription: Disposable? = null
    // Lets loadPasswordState skip a new request while an earlier one is still subscribed.
    private var passwordSubscription: Disposable? = null

    // Starts at 1, the initial approve/decline state, so requireValue() and the instance-state
    // save always have a value. Every emission is handled in subscribeToStepState and also
    // rebuilds the items in watchContent.
    private val stepState: BehaviorSubject<Int> = BehaviorSubject.createDefault(1)
    // Starts as false; hideDetails pushes true, and retry or a successful item diff push false.
    // observeSpinnerAndPaymentDetails combines it with paymentDetailsVisibility.
    private val spinnerVisibility = BehaviorSubject.createDefault(false)
    // Only true is ever pushed in this class, from setPosition, so the combined button state
    // always sees true for payment details.
    private val paymentDetailsVisibility = BehaviorSubject.createDefault(true)
    // applyDiff compares the shown items with a new list and updates the view; its Boolean result
    // decides whether the spinner flag is cleared.
    private val flowTracker = ItemDiffer()
    // The list passed to applyDiff as the current items; setPosition indexes it by adapter
    // position.
    private val items = ArrayList<BaseItem<*, *>>()
    // Holds the MFA data state that watchContent and watchErrors observe. This class feeds it
    // results, errors and the last-updated time.
    private val mfaActionHandler = MfaDetailsViewModel(
        sessionManager,
        userModel,
        cardsRepository,
        userRepository,
        marketplaceRepository,
        accountsRepository,
        userAccountRepository,
        deviceManagementRepository,
        repo,
    )
    // These Compose states back the overridden getters: reference, isReady, paymentState,
    // canApprove and canReject. setDeviceModelState, setChallengeTypeState and the listener
    // setters write them.
    private val deviceModelState = mutableStateOf<String?>(null)
    private val challengeTypeState = mutableStateOf<ViewState>(ViewState.Idle)
    private val pushRegisteredState = mutableStateOf(false)
    private val tutorialState = mutableStateOf(false)
    private val biometricsState = mutableStateOf(false)

    // Started in startExpiryTimer and stopped in releaseSubscriptions.
    private val countdownTimer = CountdownTimer()

    // The open events go out once per presenter instance, not on each attach. The last-updated
    // time is null when the notification's created time cannot be parsed.
    init {
        mfaAnalyticsManager.onScreenViewed(notification)
        analytics.sendEvent2(MfaOpened(notification))
        analytics.sendEvent2(MfaOpenedAction(notification))
        val mfaTimeInMillis = getMfaTimeInMillis(notification.createdTime)
        mfaActionHandler.setLastUpdated(mfaTimeInMillis?.let { ServerTime.ofEpochMilli(it) })
    }

    // Called on every onAttach. Because stepState is a BehaviorSubject, the current code is
    // handled at once; on a first attach that is 1, which starts the timer and loads the details.
    private fun subscribeToStepState() {
        stepState
            .observeOn(uiScheduler)
            .subscribe(
                object : OnSwallowObserver<Int>(analytics) {
                    override fun onNext(t: Int) {
                        when (t) {
                            1 -> {
                                startExpiryTimer()
                                updateMfaDetails()
                                checkSupportedAction()
                            }

                            // Reached from clearInput when no session is logged in. After
                            // showFinish the code moves to 4, and onAttach turns 4 into 5 once
                            // appSessionManager reports a login, which resumes the submit.
                            3 -> {
                                view?.showFinish()
                                stepState.emitValue(4)
                            }

                            // Same pattern as 3: load() emits 11 when logged out, it moves to 12,
                            // and onAttach turns 12 into 13 after login.
                            11 -> {
                                view?.showFinish()
                                stepState.emitValue(12)
                            }

                            // Code 6 is emitted before the request starts, so a detach during the
                            // submit finds 6 and onDetach resets to 1.
                            5 -> {
                                releaseSubscriptions()
                                stepState.emitValue(6)
                                processNotification(notification)
                            }

                            6 -> releaseSubscriptions()

                            7 -> {
                                // Code 7 comes from handleNavigation or a submit result matching
                                // none of the other checks. The CMA_ACCOUNT_OPENING transaction
                                // shows showNoConnection in place of the action buttons.
                                releaseSubscriptions()
                                if (repo.transactionType == "CMA_ACCOUNT_OPENING") {
                                    view?.showNoConnection()
                                } else {
                                    updateActionButtons()
                                }
                                completeActivity()
                            }

                            // Emitted by approve() before the decline request, so only the timer
                            // is released here; onDetach turns a leftover 8 back into 1.
                            8 -> releaseSubscriptions()

                            // Moves to 100 at once, without waiting for the password request
                            // started just before.
                            13 -> {
                                loadPasswordState()
                                stepState.emitValue(100)
                            }

                            14, 23 -> {
                                releaseSubscriptions()
                                updateCloseVisibility()
                                completeActivity()
                            }

                            16 -> {
                                releaseSubscriptions()
                                view?.showNoItems()
                                completeActivity()
                            }

                            17 -> {
                                releaseSubscriptions()
                                updateActionButtons()
                                completeActivity()
                            }

                            // These codes only call showCompleted; the timer keeps running and the
                            // activity is not removed.
                            18, 19, 20, 24 -> view?.showCompleted()

                            22 -> {
                                releaseSubscriptions()
                                view?.hideContent()
                                completeActivity()
                            }

                            // The booleans tell showStatus whether the decline came from a BB
                            // action (101) or an AO action (102). PAYTO transaction types get
                            // updateActionButtons in place of the status.
                            100, 101, 102 -> {
                                releaseSubscriptions()
                                if (repo.transactionType != "PAYTO_AUTHENTICATE" &&
                                    repo.transactionType != "PAYTO_AUTHENTICATE_AMEND"
                                ) {
                                    mfaAnalyticsManager.onPresented(notification)
                                    view?.showStatus(t == 101, t == 102, repo.transactionType)
                                } else {
                                    updateActionButtons()
                                }
                                completeActivity()
                            }
                        }
                    }

                    // Adding the disposable to the presenter's composite ties this subscription to
                    // the presenter's composite cleanup.
                    override fun onSubscribe(d: Disposable) {
                        d.addToComposite()
                    }
                }
            )
    }

    /**
     * Fetch the challenges of a three factor notification and show the identify screen.
     */
    private fun fetchThreeFactorChallenges(notification: IdentifyMfaNotification) {
        // The request runs behind the session check, and its result is delivered on the UI
        // scheduler.
        val single = wrapWithSessionCheck {
            mfaRepository.getChallengeOptions(notification.activityId)
        }.observeOn(uiScheduler)
        // On failure the code moves to 10, which subscribeToStepState does not handle;
        // watchContent then builds the success layout. On success the biometric challenge id, or
        // an empty string when there is none, goes to the identify screen, and the code becomes 2.
        single.subscribe(
            onError = { error ->
                Timber.e(error)
                view?.hideProgressDialog()
                handleError(error)
                stepState.emitValue(10)
            },
            onSuccess = { challengeTypeAndIds ->
                view?.hideProgressDialog()

                val bioChallengeId = challengeTypeAndIds.findBiometricChallenge()?.id

                view?.showIdentifyNotification(
                    notification,
                    bioChallengeId ?: ""
                )
                stepState.emitValue(2, "STATE_ACCEPTED")
            }
        )
    }

    /**
     * Start countdown timer and repeatedly check state until a result occurs.
     */
    private fun startExpiryTimer() {
        // A null parsed time becomes an error stream, so the error callback below handles the
        // unparsable case.
        val mfaTimeInMillis = getMfaTimeInMillis(notification.createdTime)
        val timer: Observable<String> = if (mfaTimeInMillis == null) {
            Observable.error(DateTimeUtils.FutureTimeException("Could not parse time"))
        } else {
            // Elapsed share of the TTL as a percentage clamped to 0..100. For example, created
            // 15,000 ms ago with a 60,000 ms TTL gives 25.
            val progress = ((kronosRepository.nowMillis() - mfaTimeInMillis) * 100f / notification.ttlInMillis)
                .coerceIn(0f, 100f)
            view?.setAmount(notification.ttlInMillis, progress)

            // Update view per second
            val seconds = (notification.ttlInMillis / 1000.0).roundToLong()
            view?.setAccountSelected(seconds, true)

            countdownTimer.start(seconds) { remaining ->
                view?.setAccountSelected(remaining, false)
            }

            // The clock is passed as a lambda, so each tick reads the time from kronosRepository.
            DateTimeUtils.createCountdown(mfaTimeInMillis, notification.ttlInMillis) {
                kronosRepository.nowMillis()
            }
        }
        // doOnSubscribe records the disposable before any item arrives, so releaseSubscriptions
        // can stop the stream at any point.
        val observable = timer
            .doOnSubscribe { timerSubscription = it }
            .observeOn(uiScheduler)
        observable.subscribe(
            analytics,
            onError = { e ->
                if (e is DateTimeUtils.FutureTimeException) {
                    view?.showEmptyState()
                    view?.showApproved()
                    mfaActionHandler.addMfaError(DataState.DataError.UnknownError)
                }
                view?.showNextStep()
            },
            onNext = { timerText ->
                view?.showApprovalSuccess()
                view?.showAccountName(timerText)
            }
        )
    }

    /**
     * Watch the Mfa error flow.
     */
    private fun watchErrors() {
        // distinctUntilChanged on the errors-and-details pair keeps the same status screen from
        // being shown again when unrelated fields change.
        mfaActionHandler.watchMfaState(notification.macId, notification.action)
            .map { Pair(it.errorList, it.details) }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(
                { (errors, _) ->
                    when {
                        // Checks run in this order and only the first match acts, so a ServerError
                        // wins over any other error in the same list.
                        DataState.DataError.ServerError in errors -> {
                            view?.showStatusFragment(
                                StatusFragment.StatusData(
                                    title = "No internet connection",
                                    lottieImageRes = R.raw.no_internet_animation,
                                    lottieColorRes = R.raw.no_internet_tint,
                                    isLottieAnimationLooping = true,
                                    subtitle = "Check your internet connection and try again.",
                                    buttons = listOf(StatusFragment.StatusBtn("Try again", 1))
                                ),
                                false
                            )
                        }

                        DataState.DataError.NetworkError in errors ||
                                DataState.DataError.TimeoutError in errors -> {
                            view?.showStatusFragment(
                                StatusFragment.StatusData(
                                    title = "Something went wrong",
                                    lottieImageRes = R.raw.something_went_wrong_animation,
                                    subtitle = "There was a problem loading your tasks. Please try again later.",
                                    buttons = listOf(StatusFragment.StatusBtn("Close", 2))
                                ),
                                true
                            )
                        }

                        // For BB actions an AuthError still matches this branch but shows nothing.
                        // Because the when stops here, showContent is not called either.
                        DataState.DataError.AuthError in errors -> if (!notification.isBBAction) {
                            view?.showStatusFragment(
                                StatusFragment.StatusData(
                                    title = "This task is no longer valid",
                                    lottieImageRes = R.raw.task_invalid_animation,
                                    lottieColorRes = R.raw.task_invalid_tint,
                                    subtitle = "It may have already been actioned or cancelled.",
                                    buttons = listOf(StatusFragment.StatusBtn("Close", 2))
                                ),
                                true
                            )
                        }

                        DataState.DataError.ValidationError in errors -> {
                            view?.showStatusFragment(
                                StatusFragment.StatusData(
                                    title = "Task details currently unavailable",
                                    lottieImageRes = R.raw.task_invalid_animation,
                                    lottieColorRes = R.raw.task_invalid_tint,
                                    subtitle = "There was a problem loading your task details. Please try again.",
                                    buttons = listOf(StatusFragment.StatusBtn("Try again", 1))
                                ),
                                true
                            )
                        }

                        // UnknownError comes from a timer parse failure or an EXPIRED_OTP_CODE
                        // response.
                        DataState.DataError.UnknownError in errors -> {
                            view?.showStatusFragment(
                                StatusFragment.StatusData(
                                    title = "This task has expired",
                                    lottieImageRes = R.raw.task_timed_out_animation,
                                    lottieColorRes = R.raw.task_timed_out_tint,
                                    subtitle = "Please try initiating the action again",
                                    buttons = listOf(StatusFragment.StatusBtn("Close", 2))
                                ),
                                false
                            )
                        }

                        else -> view?.showContent()
                    }
                },
                { error ->
                    logError(error, "MfaPresenterImpl", "watchError", analytics)
                    // Errors are logged and reported; after an error the stream ends, so no more
                    // status screens appear until the next attach.
                    analytics.logException(error)
                }
            )
            .addToComposite()
    }

    /**
     * Watch the Mfa content flow.
     */
    private fun watchContent() {
        // Device-verification actions start in Loading until the content stream resolves the
        // challenge type.
        if (notification.action == "DEVICE_VERIFICATION" || notification.action == "DEVICE_VERIFICATION_V3") {
            setChallengeTypeState(ViewState.Loading)
        }
        // switchMap drops the previous inner stream on each new MFA state. The replayed current
        // step then rebuilds the items at once, so both data and step changes produce a new list.
        mfaActionHandler.watchMfaState(notification.macId, notification.action)
            .switchMap { data ->
                stepState.distinctUntilChanged().map { step ->
                    val layoutManager = when (step) {
                        // Only step 1 uses the payment layout; 17 to 20 and 24 use the
                        // already-actioned layout; every other code, such as 8 while declining,
                        // uses the success layout.
                        1 -> paymentMfaLayoutManager
                        17, 18, 19, 20, 24 -> alreadyActionedLayoutManager
                        else -> successLayoutManager
                    }
                    val stepItems = layoutManager.buildItems(data, view)
                    // The third value is the layout's list padding (a dimension id the view resolves),
                    // or null to leave it as it is.
                    Triple(data, stepItems, layoutManager.maxItems())
                }
            }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(
                { (data, newItems, count) ->
                    stepState.value?.let { step -> renderStep(data, step) }
                    count?.let { view?.setCount(it) }

                    // Only applicable to bulk payments
                    (data.details as? MfaBbGroupPaymentDto)?.let { dto ->
                        val isPrivate = dto.request?.data?.initiation?.supplementaryData?.isPrivate ?: false
                        // The account only counts as the initiator when both macs are equal and
                        // the account's mac is non-null; two null macs give false.
                        val isInitiator = data.userAccount?.mac == dto.initiator?.mac &&
                                data.userAccount?.mac != null
                        // Cache items on payment details screen
                        GroupPaymentDetailsCache.cacheDetails(stringProvider, dto, isPrivate && !isInitiator)
                    }

                    view?.let { view ->
                        if (flowTracker.applyDiff(items, newItems, view)) {
                            spinnerVisibility.onNext(false)
                        }

                        if (newItems.isEmpty()) {
                            view.clearErrors()
                        } else {
                            view.dismissLoading()
                        }
                    }

                    // If the details are not MfaVerifyDeviceActivityDetails, the challenge state
                    // stays at the Loading value set at the top of watchContent.
                    if (notification.action == "DEVICE_VERIFICATION" || notification.action == "DEVICE_VERIFICATION_V3") {
                        (data.details as? MfaVerifyDeviceActivityDetails<*, *>)?.let { deviceActivityDetails ->
                            val request = deviceActivityDetails.request as MfaVerifyDeviceActivityRequest?
                            val actionType = request?.mfaAppType
                            if (actionType != null) {
                                setChallengeTypeState(ViewState.Success(actionType))
                                // The model comes from the first listed device with an application
                                // whose installId matches the request's installationId; without a
                                // match it falls back to the request's deviceType.
                                setDeviceModelState(
                                    data.deviceList?.firstOrNull { device ->
                                        device.applications.any {
                                            it.installId == (deviceActivityDetails.request as MfaVerifyDeviceActivityRequest?)?.installationId
                                        }
                                    }?.model
                                        ?: (deviceActivityDetails.request as MfaVerifyDeviceActivityRequest?)?.deviceType
                                )
                            } else {
                                setChallengeTypeState(ViewState.Error)
                            }
                        }
                    }
                    // The spinner stays visible while fetchingDetails is true.
                    if (!data.fetchingDetails) {
                        view?.hideLoadingSpinner()
                    }
                },
                { error ->
                    logError(error, "MfaPresenterImpl", "watchContent", analytics)
                    view?.hideLoadingSpinner()
                    analytics.logException(error)
                    // A stream failure leaves device verification in the Empty state.
                    if (notification.action == "DEVICE_VERIFICATION" || notification.action == "DEVICE_VERIFICATION_V3") {
                        setChallengeTypeState(ViewState.Empty)
                    }
                }
            )
            .addToComposite()
    }

    /**
     * Tell the view whether the user has accounts for this notification.
     */
    private fun watchUserAccount() {
        // Approve is enabled only while the account list is non-empty, and it is disabled on
        // error.
        val observable = userAccountRepository.observeAccounts()
            .map { accounts -> accounts.isNotEmpty() }
            .observeOn(uiScheduler)
        observable.subscribe(
            analytics,
            onError = { view?.setApproveEnabled(false) },
            onNext = { available -> view?.setApproveEnabled(available) }
        )
    }

    // Called for step 1 and when the user taps a TryAgainMessageCardItem. The spinner shown here
    // is hidden by watchContent once fetchingDetails is false, and failures are stored through
    // setError.
    fun updateMfaDetails() {
        view?.showLoadingSpinner()
        mfaActionHandler.updateMfaDetails(notification.activityId)
            .subscribe(
                { },
                { e ->
                    mfaActionHandler.setError(channelErrorHandler.getErrorMessage(e))
                    analytics.logException(e)
                }
            )
            .addToComposite()
    }

    private fun setDeviceModelState(value: String?) {
        deviceModelState.value = value
    }

    private fun setPushRegisteredState(value: Boolean) {
        pushRegisteredState.value = value
    }

    private fun setChallengeTypeState(value: ViewState) {
        challengeTypeState.value = value
    }

    private fun setBiometricsState(value: Boolean) {
        biometricsState.value = value
    }

    private fun setTutorialState(value: Boolean) {
        tutorialState.value = value
    }

    private fun getDeviceModelState() = deviceModelState.value

    private fun getChallengeTypeState() = challengeTypeState.value

    private fun isPushRegisteredState() = pushRegisteredState.value

    private fun isBiometricsState() = biometricsState.value

    private fun isTutorialState() = tutorialState.value

    // For other transaction types, setLoading gets true only for a non-BB action that is not one
    // of the two PAYTO types; a BB action gets false.
    private fun updateActionButtons() {
        if (repo.transactionType == "BIOMETRICS_DEREGISTRATION") {
            view?.showIdentifyError()
        } else {
            mfaAnalyticsManager.onPresented(notification)
            view?.setLoading(
                !notification.isBBAction && repo.transactionType !in listOf(
                    "PAYTO_AUTHENTICATE",
                    "PAYTO_AUTHENTICATE_AMEND"
                )
            )
        }
    }

    /**
     * Show the matching error for a failed request.
     */
    private fun handleError(throwable: Throwable) {
        // Checks run in priority order. TaskExpiredException comes first; it is thrown by
        // processNotification for a cancelled result.
        if (throwable is TaskExpiredException) {
            showTaskExpired()
            return
        }
        // A null code list is treated as empty and falls to the throwable-type checks at the end.
        val codes = channelErrorHandler.extractErrorCodes(throwable) ?: emptyList()
        val firstCode = codes.firstOrNull()
        // A limit or MBO code anywhere in the list wins: a dialog is shown and closed, and no step
        // code is emitted.
        if (codes.any { code -> code.isLimitCode || code.isMboCode }) {
            val errorTitleMessage = channelErrorHandler.toErrorThrowableMessage(
                codes,
                notification.isPaymentActivities
            )
            view?.showDialogAndClose(
                errorTitleMessage.title,
                errorTitleMessage.message,
                stringProvider.getResourceString(R.string.error_dialog_button)
            )
            return
        }
        if (codes.isNotEmpty()) {
            // Change to failed state to make close button visible
            stepState.emitValue(10)
            // Only the first code decides the branch; any later codes are ignored here.
            when (firstCode) {
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED_ERROR,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED_ERROR,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED_ERROR,
                ErrorCode.ACTIVITY_EXPIRED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED,
                ErrorCode.ACTIVITY_ALREADY_ACTIONED_PROCESSING -> {
                    // For BB actions the new code is emitted only after fetchHistory succeeds; a
                    // null single leaves the code at 10. History errors and non-BB actions record
                    // AuthError, which watchErrors shows as an invalid task (except for BB
                    // actions).
                    if (notification.isBBAction) {
                        // For example, ACTIVITY_ALREADY_ACTIONED and
                        // ACTIVITY_ALREADY_ACTIONED_PROCESSING match no listed pair and fall to
                        // 19.
                        val state = when (firstCode) {
                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED,
                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_COMPLETED_ERROR -> 17

                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED,
                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_CANCELLED_ERROR -> 20

                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED,
                            ErrorCode.ACTIVITY_ALREADY_ACTIONED_DECLINED_ERROR -> 18

                            ErrorCode.ACTIVITY_EXPIRED -> 24
                            else -> 19
                        }
                        mfaActionHandler.fetchHistory(notification.activityId, firstCode)?.let { single ->
                            single.subscribe(
                                analytics,
                                onError = {
                                    mfaActionHandler.addMfaError(DataState.DataError.AuthError)
                                },
                                onSuccess = {
                                    stepState.emitValue(state)
                                }
                            )
                        }
                    } else {
                        mfaActionHandler.addMfaError(DataState.DataError.AuthError)
                    }
                }

                ErrorCode.ACCOUNT_OTP_LOCKED -> {
                    // The message and the support hard-lock number are passed to showDetails
                    // together.
                    val lockedNumber = supportRepository.getHardLockNumber()
                    view?.showDetails(
                        "Your Account has been locked due to consecutive incorrect verification. Please contact support to unlock your account.",
                        lockedNumber
                    )
                }

                ErrorCode.BIRTH_DATE_NOT_IN_PIN -> {
                    view?.showError(
                        "Error",
                        channelErrorHandler.getErrorMessage2(
                            throwable,
                            "Invalid PIN. Combinations of your date of birth are not allowed."
                        )
                    )
                }

                ErrorCode.NONEXISTING_OTP_CHALLENGE,
                ErrorCode.MFA_NOT_COMPLETED,
                ErrorCode.ACTIVITY_NOT_FOUND,
                ErrorCode.UNKNOWN_EXCEPTION,
                ErrorCode.INVALID_INPUT_QA,
                ErrorCode.INVALID_INPUT -> {
                    view?.showError(
                        "Error",
                        channelErrorHandler.getErrorMessage(throwable)
                    )
                }

                ErrorCode.EXPIRED_OTP_CODE -> {
                    // Recorded as UnknownError, so watchErrors shows the expired-task status.
                    mfaActionHandler.addMfaError(DataState.DataError.UnknownError)
                }

                ErrorCode.MAX_RETRIAL_EXCEEDED -> {
                    view?.showError(
                        "Error",
                        "You have reached the maximum retries. Please try another verification method."
                    )
                }

                ErrorCode.MAX_ACTIVE_OTPS -> {
                    view?.showError(
                        "Error",
                        "You have the maximum verification actions currently live. Please action them before continuing."
                    )
                }

                ErrorCode.INVALID_ROLLING_CODE, ErrorCode.INVALID_OTP_CODE -> {
                    view?.showError(
                        "Error",
                        "You have inputted the invalid code for this verification. Please try again."
                    )
                }

                ErrorCode.SOFT_LOCKED -> {
                    view?.showDialogAndClose(
                        "Verification disabled",
                        "You have attempted to verify too many times and have been locked for security reasons. Please try again later."
                    )
                }

                ErrorCode.LIMIT_EXCEEDED -> {
                    // Code 22 hides the content and removes the activity in subscribeToStepState.
                    stepState.emitValue(22)
                }

                ErrorCode.CHANNEL_SWITCHED_ERROR -> {
                    // Recorded as AuthError, so it leads to the same invalid-task status as an
                    // already-actioned non-BB task.
                    mfaActionHandler.addMfaError(DataState.DataError.AuthError)
                }

                ErrorCode.CMA_UPDATE_SCHEDULE_PAYMENT_CUT_OFF_TIME_PASSED -> {
                    view?.showStatusFragment(
                        StatusFragment.StatusData(
                            title = stringProvider.getResourceString(R.string.cut_off_time_passed_title),
                            lottieImageRes = R.raw.something_went_wrong_animation,
                            subtitle = stringProvider.getResourceString(R.string.cut_off_time_passed_message),
                            buttons = listOf(
                                StatusFragment.StatusBtn(
                                    stringProvider.getResourceString(R.string.close),
                                    2
                                )
                            )
                        ),
                        true
                    )
                }

                else -> {
                    view?.showError(
                        "Error",
                        channelErrorHandler.getErrorMessage(throwable)
                    )
                }
            }
        } else {
            // no error code
            when (throwable) {
                is BusinessMacServiceThrowable -> {
                    // A business error closes the screen after its dialog, while the fallback
                    // branch below shows an inline error.
                    val message = throwable.makeUserFriendly(channelErrorHandler)
                    view?.showDialogAndClose("Error", message)
                }

                is ErrorRetryableThrowable -> {
                    // A retryable error on a BB action maps its raw codes into a titled dialog
                    // that closes the screen; for other actions it shows an inline error.
                    if (notification.isBBAction) {
                        val errorCodes = channelErrorHandler
                            .mapToErrorCodes(throwable.errorCodes)

                        val errorTitleMessage = channelErrorHandler.toErrorThrowableMessage(
                            errorCodes,
                            notification.isPaymentActivities
                        )
                        view?.showDialogAndClose(
                            errorTitleMessage.title,
                            errorTitleMessage.message,
                            stringProvider.getResourceString(R.string.error_dialog_button)
                        )
                    } else {
                        val message = throwable.makeUserFriendly(channelErrorHandler)
                        view?.showError("Error", message)
                    }
                }

                else -> {
                    val message = throwable.makeUserFriendly(channelErrorHandler)
                    view?.showError("Error", message)
                }
            }
        }
    }

    /**
     * Set the close button visibility.
     */
    private fun updateCloseVisibility() {
        // Uses the same predicate as updateActionButtons: enabled only for a non-BB action outside
        // the two PAYTO types.
        view?.setSubmitEnabled(
            !notification.isBBAction && repo.transactionType !in listOf(
                "PAYTO_AUTHENTICATE",
                "PAYTO_AUTHENTICATE_AMEND"
            )
        )
    }

    // All text comes from string resources; the boolean passed to showStatusFragment is false.
    private fun showTaskExpired() {
        val statusData = StatusFragment.StatusData(
            title = stringProvider.getResourceString(R.string.task_expired_title),
            lottieImageRes = R.raw.task_expired_animation,
            lottieColorRes = R.raw.task_expired_tint,
            subtitle = stringProvider.getResourceString(R.string.task_expired_message),
            buttons = listOf(StatusFragment.StatusBtn(stringProvider.getResourceString(R.string.close), 2))
        )
        view?.showStatusFragment(statusData, false)
    }

    private fun checkSupportedAction() {
        // An action this presenter cannot handle calls showApproved right after step 1; onAttach
        // also reports the unknown-task screen for it.
        if (!IdentifyMfaNotification.isSupportedAction(notification.action)) {
            view?.showApproved()
        }
    }

    private fun completeActivity() {
        // The removal outcome is ignored: the observer does nothing on subscribe, completion or
        // error.
        mfaRepository.removeActivity(notification.activityId).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) = Unit

            override fun onComplete() = Unit

            override fun onError(e: Throwable) = Unit
        })
        authTutorialStatusRepository.getTaskTutorialFlag()
    }

    /**
     * Load the user password state.
     */
    private fun loadPasswordState() {
        // The progress dialog receives the disposable d. super.onError runs before the view is
        // updated.
        if (!isSubscribed(passwordSubscription)) {
            wrapWithSessionCheck { userRepository.getPasswordState() }
                .observeOn(uiScheduler)
                .subscribe(object : OnSwallowSingleObserver<PasswordState>() {
                    override fun onSubscribe(d: Disposable) {
                        passwordSubscription = d
                        d.addToComposite()
                        view?.showProgressDialog("Loading", d)
                    }

                    override fun onSuccess(t: PasswordState) {
                        view?.hideProgressDialog()
                        view?.updatePasswordState(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.hideProgressDialog()
                        view?.showMessage(channelErrorHandler.getErrorMessage(e))
                    }
                })
        }
    }

    // Disposes the countdown stream, advances the view with showNextStep and stops the countdown
    // timer. Most codes past 1 call it.
    private fun releaseSubscriptions() {
        unSubscribe(timerSubscription)
        view?.showNextStep()
        countdownTimer.stop()
    }

    private fun emitStepOne() {
        stepState.emitValue(1)
    }

    // A BIOMETRICS_DEREGISTRATION action with the feature flag on takes the three-factor challenge
    // path and submits nothing.
    private fun processNotification(
        notification: IdentifyMfaNotification
    ) {
        // BIOMETRICS_DEREGISTRATION shows the Identify Notification 3FA flow
        if (notification.action == "BIOMETRICS_DEREGISTRATION" && mfaFeatureFlag.isDravoTroAndDeregistrationEnabled()) {
            fetchThreeFactorChallenges(notification)
            return
        }

        val disposable = wrapWithSessionCheck { repo.submit(notification, rsaRepository.getToken()) }
            .doOnSuccess { result ->
                mfaActionHandler.setResult(result)
                // Results are checked in this order: retryable gives 23, pending 14, completed 16.
                // A cancelled result throws, and Rx routes that throw to the error callback, where
                // handleError shows the task-expired status. Any other result gives 7.
                val step = when {
                    repo.isRetryable(result) -> 23
                    repo.isPending(result) -> 14
                    repo.isCompleted(result) -> 16
                    repo.isCancelled(result) -> throw TaskExpiredException()
                    else -> 7
                }
                stepState.emitValue(step)
            }
            .flatMap { result ->
                appCounterRepository.incrementCounter("approve_mfa")
                    .doOnSuccess { count -> mfaAnalyticsManager.onApproved(notification, count) }
                    .map { result }
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    view?.hideProgressDialog()
                },
                { error ->
                    mfaAnalyticsManager.onApprovalFailed(notification)
                    view?.hideProgressDialog()
                    if (error != null) {
                        handleError(error)
                    }
                    Timber.e(error)
                }
            )
        // The dialog is hidden by the success or error callback, both on the UI scheduler.
        view?.showProgressDialog("Approving...")
        addSubscription(disposable)
    }

    // Any step other than 1 shows the retry action first. Codes with no case here, such as 10 or
    // 22, get only that.
    private fun renderStep(state: DataState<T>, step: Int) {
        if (step != 1) {
            view?.showRetryAction()
        }
        when (step) {
            1 -> {
                val approveText = mfaTitleProvider.getTitle(state.details)
                view?.setSubtitle(approveText ?: "", mfaTitleProvider.getSubtitle(state.details).orEmpty())
                view?.setAcceptLabel(mfaTitleProvider.getApproveLabel(state.details).orEmpty())
                view?.showMessage(mfaTitleProvider.getDenyLabel(state.details).orEmpty())
            }

            7 -> {
                val approveText = mfaTitleProvider.getApprovedMessage(state.result, state.details)
                val secondaryText = mfaTitleProvider.getSecondaryMessage(state.result)
                val detailText = mfaTitleProvider.getDetail(state.details)
                view?.setMfaTitle(approveText ?: "", secondaryText, detailText.orEmpty())
            }

            14 -> {
                val actionLabels = mfaTitleProvider.getActionLabels(state.result, false)
                // Steps 14 and 23 differ only in the Boolean passed to getActionLabels: false for
                // 14, true for 23.
                view?.showTitleAndSubtitle(actionLabels.first ?: "", actionLabels.second)
            }

            23 -> {
                val actionLabels = mfaTitleProvider.getActionLabels(state.result, true)
                view?.showTitleAndSubtitle(actionLabels.first ?: "", actionLabels.second)
            }

            24 -> mfaTitleProvider.getDismissMessage(state.result)?.let { label ->
                view?.showTitle(label, null)
            }

            // Step 16 takes its title from the view's resources, so nothing is shown while no view
            // is attached.
            16 -> view?.let { view ->
                view.showTitle(view.getResourceString(R.string.mfa_partially_completed_title), null)
            }

            17 -> mfaTitleProvider.getCompletedMessage(state.result)?.let { label ->
                view?.showTitle(label, null)
            }

            18 -> mfaTitleProvider.getRejectedMessage(state.result)?.let { label ->
                view?.showTitle(label, null)
            }

            19 -> mfaTitleProvider.getErrorMessage(state.result)?.let { label ->
                view?.showTitle(label, null)
            }

            100, 101, 102 -> {
                val labels = mfaTitleProvider.getDeclineText(state.details)
                val subtitle = mfaTitleProvider.getCancelledMessage(state.result)
                // PAYTO types use showTitle, and the others show both title and subtitle.
                if (repo.transactionType != "PAYTO_AUTHENTICATE" &&
                    repo.transactionType != "PAYTO_AUTHENTICATE_AMEND"
                ) {
                    view?.showTitleAndSubtitle(labels ?: "", subtitle)
                } else {
                    view?.showTitle(labels ?: "", subtitle)
                }
            }
        }
    }

    // Private to this class; handleError checks for it before looking at any error codes.
    private class TaskExpiredException : Throwable()

    companion object {
        /**
         * True only for step 1, the code stepState starts with.
         */
        fun isInitialState(state: Int) = state == 1
    }

    /**
     * Wrap a single with a session check.
     */
    private fun <T> wrapWithSessionCheck(function: () -> Single<T>): Single<T> =
        authenticateAndThenSingle(sessionManager, userModel, function)

    private fun observeSpinnerAndPaymentDetails() {
        // Each flag is debounced by 500 ms, so toggles within half a second collapse into the last
        // value. Both subjects start with a value, so a first pair reaches the view about 500 ms
        // after subscribing. distinctUntilChanged skips repeats.
        val observable = Observable.combineLatest(
            spinnerVisibility.debounce(500L, TimeUnit.MILLISECONDS),
            paymentDetailsVisibility.debounce(500L, TimeUnit.MILLISECONDS),
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { spinner, paymentDetails ->
                Pair(spinner, paymentDetails)
            }
        )
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        observable.subscribe(
            analytics,
            onError = { },
            onNext = { (spinner, paymentDetails) ->
                view?.setButtonsEnabled(spinner, paymentDetails)
            }
        )
    }

    // Reports the close click before refreshing the view.
    override fun reset2() {
        mfaAnalyticsManager.onCloseClicked(notification)
        view?.onRefresh()
    }

    // Going back to step 1 restarts the expiry timer and reloads the details.
    override fun refresh() {
        emitStepOne()
    }

    // Also reached through setSelectedTab(2).
    override fun submit() {
        analytics.sendEvent2(AnalyticsEvent("Mfa error close"))
        view?.onRefresh()
    }

    // Sends the decline request. Code 8 is emitted first, which releases the timer before the
    // request starts.
    override fun approve() {
        stepState.emitValue(8)
        mfaAnalyticsManager.onDeclineClicked(notification)
        view?.showProgressDialog("Declining...")
        val single = wrapWithSessionCheck { repo.declineMfa(notification) }
            .flatMap { result ->
                appCounterRepository.incrementCounter("decline_mfa")
                    .doOnSuccess { count -> mfaAnalyticsManager.onDeclined(notification, count) }
                    .map { result }
            }
            .observeOn(uiScheduler)
        single.subscribe(
            analytics,
            onError = { e ->
                view?.hideProgressDialog()
                handleError(e)
            },
            onSuccess = { result ->
                if (result is DenyResponse.CompleteWithData) {
                    mfaActionHandler.setResult(result.value)
                }
                view?.hideProgressDialog()
                val step = if (notification.isBBAction) {
                    101
                } else if (notification.isAoAction) {
                    102
                } else {
                    100
                }
                stepState.emitValue(step)
            }
        )
    }

    // Both paths reset userModel and restart at the login screen. Only success passes the
    // optional's value, which may itself be null; failure passes null.
    override fun reject() {
        analytics.sendEvent2(AnalyticsEvent("Mfa logout"))
        userModel.getMac()
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowSingleObserver<ApiResponse<String>>() {
                override fun onSuccess(t: ApiResponse<String>) {
                    view?.run {
                        // Reset cached data
                        userModel.reset()
                        // Log the user out
                        restartApplication("login", t.value)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.run {
                        // Reset cached data
                        userModel.reset()
                        // Log the user out
                        restartApplication("login", null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }
            })
    }

    // Forwards the flag unchanged to view.setVisible.
    override fun setLoading(visible: Boolean) {
        if (visible) {
            view?.setVisible(true)
        } else {
            view?.setVisible(false)
        }
    }

    // Tab 1 returns to step 1 and tab 2 acts like submit; any other position is ignored.
    override fun setSelectedTab(position: Int) {
        when (position) {
            1 -> emitStepOne()
            2 -> submit()
        }
    }

    override fun showDetails() {
        view?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(supportRepository.getSecurityHelpUrl())
            )
        )
    }

    // hideDetails and retry only move the spinner flag, which reaches the view after the 500 ms
    // debounce.
    override fun hideDetails() {
        spinnerVisibility.onNext(true)
    }

    override fun retry() {
        spinnerVisibility.onNext(false)
    }

    // setEditable feeds isReady, setConfirmed feeds canApprove, and setVisible feeds canReject
    // through the Compose states.
    override fun setEditable(editable: Boolean) = setPushRegisteredState(editable)

    override fun setConfirmed(confirmed: Boolean) = setBiometricsState(confirmed)

    override fun setVisible(visible: Boolean) = setTutorialState(visible)

    // With a view attached, the result is always false; a matching activity at step 1 refreshes
    // the view instead. Without a view, it returns true only for the same activityId at step 1.
    // For example, the same id at step 7 gives false in both cases.
    override fun isValidInput(activityId: String): Boolean {
        val isInitial = isInitialState(stepState.requireValue())
        val shouldClose = notification.activityId == activityId && isInitial
        val view = view
        return if (view != null) {
            if (shouldClose) {
                view.onRefresh()
            }
            false
        } else {
            shouldClose
        }
    }

    override val reference get() = getDeviceModelState()

    override val isReady get() = isPushRegisteredState()

    override val paymentState get() = getChallengeTypeState()

    override fun canApprove() = isBiometricsState()

    override fun canReject() = isTutorialState()

    // Only the dismiss and update-authenticator ids are handled; any other id does nothing.
    override fun setReference(id: String) {
        if (id == "BUTTON_ID_DISMISS") {
            view?.onRefresh()
        } else if (id == "BUTTON_ID_UPDATE_AUTHENTICATOR") {
            analytics.trackScreenClick("Update Authenticator", AppScreen.MFA_UNKNOWN_ACTIVITY_TASK.label)
            view?.onUpdateAuthenticator()
        }
    }

    override fun setPosition(position: Int) {
        // Taps are ignored while detached or when the position is outside items.
        if (isViewAttached() && items.isInBounds(position)) {
            val item = items[position]
            if (item is TryAgainMessageCardItem) {
                updateMfaDetails()
            } else if (item is BbPaymentDetailsItem) {
                // Marks details as seen and pushes true before choosing a target screen.
                paymentDetailsShown = true
                paymentDetailsVisibility.onNext(true)
                val paymentDetails = item.item

                // The first non-null field, in the order listed, picks the screen, so an
                // abaFileConsentId wins over every later field. When all are null, nothing is
                // launched.
                val title = paymentDetails.abaFileConsentId
                if (title != null) {
                    view?.launchFileDetails(notification.createdTime, notification.ttlInMillis, title)
                    return
                }
                val bulkConsentId = paymentDetails.bulkBPayConsentId
                if (bulkConsentId != null) {
                    view?.launchFileDetails(
                        notification.createdTime,
                        notification.ttlInMillis,
                        fileName = bulkConsentId
                    )
                    return
                }
                val activityId = paymentDetails.groupPaymentActivityId
                if (activityId != null) {
                    view?.showBulkApproval(activityId, notification.createdTime, notification.ttlInMillis)
                    return
                }
                val payeeDetails = paymentDetails.ittPayeeDetails
                if (payeeDetails != null) {
                    view?.showAccountItems(notification.createdTime, notification.ttlInMillis, payeeDetails)
                    return
                }
                val bankCheques = paymentDetails.bankCheques
                if (bankCheques != null) {
                    view?.showTransactions(notification.createdTime, notification.ttlInMillis, bankCheques)
                    return
                }
                val openAccountDetails = paymentDetails.openAccountDetails
                if (openAccountDetails != null) {
                    view?.showOpenAccount(notification.createdTime, notification.ttlInMillis, openAccountDetails)
                    return
                }
                val closeAccountDetails = paymentDetails.closeAccountDetails
                if (closeAccountDetails != null) {
                    view?.showCloseAccount(notification.createdTime, notification.ttlInMillis, closeAccountDetails)
                    return
                }
                val tdPartialWithdrawalDetails = paymentDetails.tdPartialWithdrawalDetails
                if (tdPartialWithdrawalDetails != null) {
                    view?.showPartialWithdrawal(
                        notification.createdTime,
                        notification.ttlInMillis,
                        tdPartialWithdrawalDetails
                    )
                    return
                }
                val bulkApprovalDetails = paymentDetails.bulkApprovalDetails
                if (bulkApprovalDetails != null) {
                    view?.showBulkApprovalItems(
                        notification.createdTime,
                        notification.ttlInMillis,
                        bulkApprovalDetails
                    )
                }
            }
        }
    }

    // Logged in goes to 5 and submits at once; otherwise 3 shows finish and waits for onAttach to
    // see a login.
    override fun clearInput() {
        mfaAnalyticsManager.onApproveClicked(notification)
        if (appSessionManager.isLoggedIn()) {
            stepState.emitValue(5)
        } else {
            stepState.emitValue(3)
        }
    }

    // Resets userModel, restarts at login, then dials the support hard-lock number.
    override fun dismiss() {
        analytics.sendEvent2(AnalyticsEvent("Mfa call logout"))
        view?.run {
            // Reset cached data
            userModel.reset()
            // Log the user out
            restartApplication("login", null)
            callPhone(supportRepository.getHardLockNumber())
        }
    }

    // The order matters. The step observer is subscribed before 4 becomes 5 or 12 becomes 13, so
    // those transitions are handled; the watchers start afterwards.
    override fun onAttach(view: MfaApprovalView) {
        super.onAttach(view)

        // Set the current token
        rsaRepository.updateToken(view.getActivity()).subscribe(analytics)

        notificationEventHandler.addListener(this)
        subscribeToStepState()
        val state = stepState.value
        // Resumes work held until login: 4 becomes 5, which submits, and 12 becomes 13, which
        // loads the password state.
        if (state != null && state == 4 && appSessionManager.isLoggedIn()) {
            stepState.emitValue(5)
        }
        val stateAfterLogin = stepState.value
        if (stateAfterLogin != null && stateAfterLogin == 12 && appSessionManager.isLoggedIn()) {
            stepState.emitValue(13)
        }
        observeSpinnerAndPaymentDetails()
        watchContent()
        watchErrors()
        watchUserAccount()
        if (!IdentifyMfaNotification.isSupportedAction(notification.action)) {
            analytics.trackScreenOnly(AppScreen.MFA_UNKNOWN_ACTIVITY_TASK.label)
        }
    }

    override fun handleNavigation() {
        stepState.emitValue(7)
    }

    override fun load() {
        if (appSessionManager.isLoggedIn()) {
            stepState.emitValue(13)
        } else {
            stepState.emitValue(11)
        }
    }

    // True only when the push reports the action as approved and the activityId matches this
    // screen's.
    override fun handle(newNotification: IdentifyMfaNotification): Boolean =
        newNotification.wasActionApprovedByPush() && newNotification.activityId == notification.activityId

    // Only codes 6 and 8, set while a submit or decline is in progress, go back to 1; every other
    // code is kept for the next attach. The listener is removed before super.onDetach.
    override fun onDetach() {
        // Reset to idle state if user swipes away from this screen
        val state = stepState.value
        if (state == null || state != 6) {
            val currentState = stepState.value
            if (currentState != null && currentState == 8) {
                emitStepOne()
            }
        } else {
            emitStepOne()
        }
        view?.hideProgressDialog()
        notificationEventHandler.removeListener(this)
        super.onDetach()
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        if (bundle != null) {
            // A bundle without the key restores step 1.
            val savedState = bundle.getInt("mfapreseenterimpl_state", 1)
            stepState.emitValue(savedState)
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // requireValue is safe here, since stepState is created with a default value.
        outState.putInt("mfapreseenterimpl_state", stepState.requireValue())
    }
}
