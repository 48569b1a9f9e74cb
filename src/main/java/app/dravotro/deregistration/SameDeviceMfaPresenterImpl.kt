/*
 * Runs a same-device approval screen for one activity through an integer state machine held in
 * stateSubject. On attach it checks for a seeded account matching macId and for the feature flag,
 * and only then subscribes to state changes, screen data and scroll position. State 1 generates a
 * push challenge and loads details. A notification for the same activity moves the state to 3,
 * which starts the countdown. Approve and decline run authenticated requests, increment a counter,
 * report analytics and finish the view. State, notification and challenge id are carried across
 * recreation in the saved Bundle.
 */
package app.dravotro.deregistration

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.utils.DateTimeUtils

import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.OnSessionCorruptedThrowable
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetails

import app.payment2.SettingsStore

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import accountfilter.hasSeed
import analytics2.AnalyticsTracker
import analytics2.trackScreenClick
import analytics2.trackScreenOnly
import app.account2.AccountRepository
import app.cards.CardDetailsSource
import app.environment.AuthSessionManager
import app.error2.BaseErrorHandler
import app.itemdiff.ItemDiffer
import app.lists.isInBounds
import app.marketplace.CatalogueSource
import app.mfa.repository.MfaApi as MfaRepository
import app.mfa.repository.challengeTypeFor
import app.mfa.payment.MfaActivity
import app.mfa.items.MfaDetailsViewModel
import app.mfa.items.PaymentTimelineItems
import app.mfa.items.ViewState
import app.mfa.items.authenticateAndThenSingle
import app.mfa4.MfaTrackingException
import app.mfa4.MfaNotificationListeners
import app.mfa.text.MfaMessages
import app.platform.SdkVersion
import app.rx.OnSwallowObserver
import app.rx.requireValue
import app.screens.AppScreen
import app.token.TokenProvider
import app.auth3.AuthService as UserRepository
import app.useraccount.UserAccountRepository
import counter.CounterIncrementer
import time.ServerTime
import mfaview.SameDeviceMfaView
import properties.MfaNotificationListener
import properties.MfaStateListener
import time.TimeSource
import timber.log.Timber

/**
 * sessionManager guards every request through clearBeforeRequest, while appSessionManager only
 * decides whether approve needs the security dialog first.
 */
open class SameDeviceMfaPresenterImpl<T : Any>(
    protected val analytics: AnalyticsTracker,
    private val userModel: UserRepository,
    protected val uiScheduler: Scheduler,
    protected val sessionManager: AuthSessionManager,
    protected val appSessionManager: AuthSessionManager,
    protected val channelErrorHandler: BaseErrorHandler,
    private val repo: MfaActivity<T>,
    protected val mfaRepository: MfaRepository,
    private val layoutManager: PaymentTimelineItems<T>,
    cardsRepository: CardDetailsSource,
    protected val userRepository: UserRepository,
    marketplaceRepository: CatalogueSource,
    accountsRepository: AccountRepository,
    private val userAccountRepository: UserAccountRepository,
    deviceManagementRepository: DeviceManagementRepository,
    private val analyticsProperties: MfaStateListener,
    private val appCounterRepository: CounterIncrementer,
    private val notificationEventHandler: MfaNotificationListeners,
    private val macId: String,
    private val activityId: String,
    val action: String,
    protected val kronosRepository: TimeSource,
    private val featureFlagManager: SettingsStore,
    private val isEnabledFeatureFlagName: String,
    private val rsaRepository: TokenProvider,
    private val mfaTitleProvider: MfaMessages<T>,
    protected val mfaAnalyticsManager: MfaNotificationListener<T>
) : BiometricsDeregistrationPresenter(),
    MfaNotificationListeners.Listener {

    /**
     * Id from the last generated challenge. It is reset to null when a new challenge starts and is
     * kept across recreation under CHALLENGE_ID_KEY.
     */
    protected var challengeId: String? = null

    /**
     * Written only through updateNotification, so the data source's last-updated time follows it.
     * Approve and decline return early while it is null.
     */
    protected var notification: IdentifyMfaNotification? = null
        private set
    /**
     * Disposable of the running countdown, disposed by unsubscribeCurrent.
     */
    private var subscription: Disposable? = null
    /**
     * True only while a challenge request is in flight. onDetach checks it.
     */
    private var isMfaStarted: Boolean = false
    /**
     * Set when the flow finishes, so onDetach does not finish it again.
     */
    protected var isDismissed: Boolean = false

    /**
     * Starts at DEFAULT_STATE, so it always holds a value for saveInstanceState and handle to
     * read.
     */
    protected val stateSubject: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(DEFAULT_STATE)
    private val itemDiffer: ItemDiffer = ItemDiffer()
    /**
     * Items the view currently shows. itemDiffer updates the list in place and onItemClicked
     * indexes it.
     */
    private val items: ArrayList<BaseItem<*, *>> = ArrayList()
    private val mfaDataSource: MfaDetailsViewModel<T> =
        MfaDetailsViewModel(
            sessionManager,
            userModel,
            cardsRepository,
            userRepository,
            marketplaceRepository,
            accountsRepository,
            userAccountRepository,
            deviceManagementRepository,
            repo
        )
    /**
     * These Compose states back isDeclining, isApproving, currentTitle, hasPendingChallenge and
     * currentScreenState.
     */
    private val titleState: MutableState<String?> = mutableStateOf(null)
    private val screenState: MutableState<ViewState> = mutableStateOf(ViewState.Idle)
    private val pendingChallengeState: MutableState<Boolean> = mutableStateOf(false)
    private val approvingState: MutableState<Boolean> = mutableStateOf(false)
    private val decliningState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts false. The accept button is enabled only after this flag settles at true.
     */
    private val scrollAtBottomSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun onAttach(view: SameDeviceMfaView) {
        super.onAttach(view)
        // The token refresh runs on its own, with analytics passed as its subscriber.
        rsaRepository.updateToken(view.getActivity()).subscribe(analytics)
        notificationEventHandler.addListener(this)
        // No seeded account with this macId finishes with code 2, and a missing feature flag
        // finishes with code 5. Only otherwise are the observers started, so a rejected screen
        // never runs the state machine.
        val isAccountExist = userAccountRepository.accounts
            .any { it.hasSeed() && (it.mac == macId) }

        val isFeatureEnabled = featureFlagManager.contains(isEnabledFeatureFlagName)
        if (!isAccountExist) {
            onDeclineFailedState(2)
        } else if (!isFeatureEnabled) {
            onDeclineFailedState(5)
        } else {
            observeStateChanges()
            observeScreenState()
            scrollToBottomObserve()
        }

        // This is tracked whatever the checks above decided.
        if (!IdentifyMfaNotification.isSupportedAction(action)) {
            analytics.trackScreenOnly(AppScreen.MFA_UNKNOWN_ACTIVITY_TASK.label)
        }
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        bundle?.let {
            // Once observeStateChanges is subscribed, the restored value reaches onStateChanged.
            // For example, a saved 3 restarts the countdown and then moves to 4.
            stateSubject.onNext(
                it.getInt(
                    STATE_KEY,
                    DEFAULT_STATE
                )
            )
            // Android 13 (API 33) and later use the typed getSerializable. Older versions use the
            // untyped call with an as? cast, which gives null on a type mismatch.
            updateNotification(
                if (SdkVersion.isTiramisuOrLater()) it.getSerializable(
                    NOTIFICATION_KEY,
                    IdentifyMfaNotification::class.java,
                ) else it.getSerializable(NOTIFICATION_KEY) as? IdentifyMfaNotification
            )
            challengeId = it.getString(CHALLENGE_ID_KEY)
        }
    }

    /**
     * Writes the three values that restoreInstanceState reads back under the same keys.
     */
    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        outState.putInt(STATE_KEY, stateSubject.requireValue())
        outState.putSerializable(NOTIFICATION_KEY, notification)
        outState.putString(CHALLENGE_ID_KEY, challengeId)
    }

    override fun handle(newNotification: IdentifyMfaNotification): Boolean {
        // Once past 2, the notification is reported handled without replacing the current one.
        if (stateSubject.requireValue() > 2) {
            return true
        }
        // A matching activity stores the notification and moves to 3, which starts the countdown.
        // A mismatch is logged and returns false.
        if (newNotification.activityId == activityId) {
            updateNotification(newNotification)
            stateSubject.onNext(3)
            return true
        }
        Timber.e(
            MfaTrackingException(
                "Could not be processed due to mismatch of activity Ids. my activityId: " + activityId +
                    ", notification.activityId: " + newNotification.activityId
            )
        )
        return false
    }

    override fun onActivityCompleted(activityId: String) {
        // Completion of any other activity id is ignored.
        if (this.activityId == activityId) {
            onDeclineFailedState(6)
        }
    }

    override fun onScrolledToBottom() {
        scrollAtBottomSubject.onNext(true)
    }

    override fun cancel() {
        // Pushing false disables the accept button again once the debounce passes.
        scrollAtBottomSubject.onNext(false)
    }

    override fun onPendingChallengeChanged(value: Boolean) {
        setHasPendingChallenge(value)
    }

    override fun onDecliningChanged(value: Boolean) {
        setDecliningFlag(value)
    }

    override fun onApprovingChanged(value: Boolean) {
        setApprovingFlag(value)
    }

    override fun dismiss() {
        // Dismissing finishes with code 0.
        onDeclineFailedState(0)
    }

    override fun approve() {
        val notification = this.notification ?: return
        mfaAnalyticsManager.onApproveClicked(notification)

        // With a valid app session the state goes straight to 7 and approves. Otherwise state 5
        // shows the security dialog and rests in 6 until onResume finds a valid session.
        if (appSessionManager.isSessionValid()) {
            stateSubject.onNext(7)
        } else {
            stateSubject.onNext(5)
        }
    }

    override fun decline() {
        val notification = notification ?: return
        // Stops the countdown and refreshes the header before the request starts.
        unsubscribeCurrent()
        mfaAnalyticsManager.onDeclineClicked(notification)

        view?.showProgress("Declining...")

        // The decline call runs behind authentication. Once it succeeds, the decline counter is
        // incremented and its timestamp recorded, and the chain still emits the decline result. A
        // failure at any step, including the counter, goes to handleDeclineError.
        addSubscription(
            clearBeforeRequest { repo.declineMfa(notification) }
                .flatMap { result ->
                    val onTimestamp = DeclineTimestampConsumer(analyticsProperties, mfaAnalyticsManager, notification)
                    val toResult = DeclineResultMapper(result)
                    appCounterRepository.incrementCounter("decline_mfa")
                        .doOnSuccess { onTimestamp(it) }
                        .map { toResult(it) }
                }
                .observeOn(uiScheduler)
                .subscribe(
                    { onDeclineComplete() },
                    { e -> handleDeclineError(notification, e) })
        )
    }

    override fun onResume() {
        super.onResume()
        // Resumes the approve path that approve() left in 6. Returning with a valid session emits
        // 7, which calls approveNotification.
        if (stateSubject.value == 6 && appSessionManager.isSessionValid()) stateSubject.onNext(7)
    }

    override fun onButtonClicked(id: String) {
        // Dismiss finishes with code 7. Update-authenticator tracks the click and navigates on.
        // Other ids do nothing.
        when (id) {
            BUTTON_ID_DISMISS -> onDeclineFailedState(7)
            BUTTON_ID_UPDATE_AUTHENTICATOR -> {

                analytics.trackScreenClick(
                    ACTION_UPDATE_AUTHENTICATOR,
                    AppScreen.MFA_UNKNOWN_ACTIVITY_TASK.label
                )
                view?.navigateToNextScreen()
            }
        }
    }

    override fun isDeclining(): Boolean = decliningState.value

    override fun isApproving(): Boolean = approvingState.value

    override fun currentTitle(): String? = titleState.value

    override fun hasPendingChallenge(): Boolean = pendingChallengeState.value

    override fun currentScreenState(): ViewState = screenState.value

    override fun onItemClicked(position: Int) {
        // Clicks while detached and positions out of range are ignored. Only a
        // TryAgainMessageCardItem reacts, by reloading details.
        if (!isViewAttached() || !items.isInBounds(position)) return
        val item = items[position]
        when (item) {
            is TryAgainMessageCardItem -> {
                loadMfaDetails()
            }
        }
    }

    private fun startCountdown() {
        val notification = notification ?: return
        val mfaTimeInMillis = getMfaTimeInMillis(notification.createdTime)
        // An unparsable createdTime gives null. That becomes a FutureTimeException, which onError
        // turns into a finish with code 0.
        val countdown: Observable<String> = if (mfaTimeInMillis == null) {
            Observable.error(DateTimeUtils.FutureTimeException(INVALID_TIME_ERROR_MESSAGE))
        } else {
            // Elapsed share of the lifetime in percent, clamped to 0..100. For example, created
            // 15000 ms ago with a 60000 ms ttl gives 15000*100/60000 = 25. A creation time in the
            // future gives a negative value, which becomes 0.
            val progress = ((kronosRepository.nowMillis() - mfaTimeInMillis) * PERCENTAGE_DIVISOR /
                    notification.ttlInMillis).coerceIn(
                    PERCENTAGE_RANGE_START,
                    PERCENTAGE_RANGE_END
                )
            view?.startTimerProgress(
                notification.ttlInMillis,
                progress
            )
            DateTimeUtils.createCountdown(
                mfaTimeInMillis,
                notification.ttlInMillis
            ) { kronosRepository.nowMillis() }
        }
        // Each tick shows the header and the timer text. Any error refreshes the header, and a
        // FutureTimeException also finishes with code 0. The disposable is kept in subscription so
        // approve and decline can stop it.
        countdown
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowObserver<String>() {
                override fun onNext(timer: String) {
                    view?.showHeaderState()
                    view?.setTimer(timer)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is DateTimeUtils.FutureTimeException) {
                        onDeclineFailedState(0)
                    }
                    view?.updateHeaderState()
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                    subscription = d
                }
            })
    }

    private fun scrollToBottomObserve() {
        // The debounce waits for 500 ms of quiet and distinctUntilChanged drops repeats, so the
        // accept button changes only on a settled change.
        val scrollObservable = scrollAtBottomSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        subscribe(
            scrollObservable,
            analytics,
        ) { isAtBottom ->
            view?.setAcceptEnabled(isAtBottom)
        }
    }

    private fun observeScreenState() {
        // Device verification actions show Loading until the first result or error.
        if (action == ACTION_DEVICE_VERIFICATION || action == ACTION_DEVICE_VERIFICATION_V3) {
            setScreenState(ViewState.Loading)
        }
        // Each data emission replaces the previous inner stream. Because stateSubject replays its
        // current value, a combined result comes at once and again on each later state change.
        val screenObservable = mfaDataSource.watchMfaState(
            macId,
            action
        )
            .switchMap { dataState ->
                val combiner = ScreenStateCombiner(dataState, layoutManager)
                stateSubject.distinctUntilChanged()
                    .map { combiner(it) }
            }
            .observeOn(uiScheduler)
        // On error the spinner is hidden, device verification screens switch to Error, and the
        // exception is logged.
        subscribe(
            screenObservable,
            analytics,
            { error: Throwable ->
                view?.hideLoadingSpinner()

                if (action == ACTION_DEVICE_VERIFICATION || action == ACTION_DEVICE_VERIFICATION_V3) {
                    setScreenState(ViewState.Error)
                }
                analytics.logException(error)
            }
        ) { (state, newItems, itemCount) ->
            itemCount?.let { view?.setPadding(it) }
            // A missing title or label is shown as empty text.
            view?.setMfaTitle(mfaTitleProvider.getTitle(state.details) ?: "")
            view?.setAcceptLabel(mfaTitleProvider.getApproveLabel(state.details).orEmpty())
            view?.setDenyLabel(mfaTitleProvider.getDenyLabel(state.details).orEmpty())
            view?.let {
                // Brings items to newItems and applies the changes to the view.
                itemDiffer.applyDiff(items, newItems, it)
            }

            // With request details carrying an app type, the screen shows Success. The title is
            // the model of the listed device that has an application whose installId matches the
            // request's installationId, falling back to the request's deviceType. Without an app
            // type the screen shows Empty. Other details types leave the screen state unchanged.
            if (action == ACTION_DEVICE_VERIFICATION || action == ACTION_DEVICE_VERIFICATION_V3) {
                val details = state.details as? MfaVerifyDeviceActivityDetails<*, *>
                if (details != null) {
                    val mfaAppType = details.request?.mfaAppType
                    if (mfaAppType != null) {
                        setScreenState(ViewState.Success(mfaAppType))
                        val deviceModelName =
                            state.deviceList?.firstOrNull { device ->
                                device.applications.any { app ->
                                    app.installId == details.request?.installationId
                                }
                            }?.model ?: details.request?.deviceType
                        setTitle(deviceModelName)
                    } else {
                        setScreenState(ViewState.Empty)
                    }
                }
            }
            // The spinner stays up while details are still being fetched.
            if (!state.fetchingDetails) {
                view?.hideLoadingSpinner()
            }
        }.addToComposite()
    }

    override fun onDetach() {
        // Leaving while a challenge request is in flight, before the flow has finished, ends it
        // with code 0. The listener is removed in every case.
        if (!isDismissed && isMfaStarted) {
            onDeclineFailedState(0)
        }
        notificationEventHandler.removeListener(this)
        super.onDetach()
    }

    private fun setTitle(title: String?) {
        this.titleState.value = title
    }

    private fun setHasPendingChallenge(hasPendingChallenge: Boolean) {
        this.pendingChallengeState.value = hasPendingChallenge
    }

    private fun setScreenState(screenState: ViewState) {
        this.screenState.value = screenState
    }

    private fun setDecliningFlag(decliningFlag: Boolean) {
        this.decliningState.value = decliningFlag
    }

    private fun setApprovingFlag(approvingFlag: Boolean) {
        this.approvingState.value = approvingFlag
    }

    private fun generatePushChallenge() {
        isMfaStarted = true
        challengeId = null
        // The challenge type follows the action.
        val challengeType = challengeTypeFor(action)
        // The request runs behind authentication. ChallengeIdResolver turns a non-basic question
        // group into an error, so only a basic group's id is ever stored.
        clearBeforeRequest {
            mfaRepository.generateChallenge(activityId, challengeType)
        }
            .flatMap {
                ChallengeIdResolver.INSTANCE(it)
            }
            .observeOn(uiScheduler)
            .subscribe({
                challengeId = it
                isMfaStarted = false
                // Builds a notification from this presenter's macId, action and activityId, so
                // approve and decline have one to act on.
                updateNotification(buildPendingNotification())
                if (IdentifyMfaNotification.isSupportedAction(action)) {
                    view?.showButtons()
                }
            }, {
                // A failure finishes with the code that handleError chooses.
                isMfaStarted = false
                handleError(it)
            })
            .addToComposite()
    }

    private fun updateNotification(notification: IdentifyMfaNotification?) {
        this.notification = notification
        // Passes the notification's parsed creation time to the data source as its last-updated
        // time. A null notification or an unparsable time passes null.
        mfaDataSource.setLastUpdated(
            notification?.createdTime
                ?.let { getMfaTimeInMillis(it) }
                ?.let { ServerTime.ofEpochMilli(it) }
        )
    }

    private fun buildPendingNotification(): IdentifyMfaNotification =
        IdentifyMfaNotification(
            id = "",
            title = "",
            body = "",
            macId = macId,
            challengeType = MfaService.ChallengeType.ROLLING_CODE,
            action = action,
            activityId = activityId,
            createdTime = ""
        )

    open fun loadMfaDetails() {
        view?.showLoadingSpinner()
        // Success is discarded. A failure stores the channel error message in the data source and
        // is logged.
        addSubscription(
            mfaDataSource.updateMfaDetails(activityId)
                .subscribe(
                    { MfaDetailsResultIgnorer.INSTANCE(it) },
                    { e ->
                        mfaDataSource.setError(channelErrorHandler.getErrorMessage(e))
                        analytics.logException(e)
                    })
        )
    }

    protected open fun approveNotification() {
        // Follows the same steps as decline. It stops the countdown and submits with the current
        // token behind authentication. It then increments the approve counter, records its
        // timestamp, and finishes through onApproveComplete or handleApproveError.
        val notification = notification ?: return
        unsubscribeCurrent()
        view?.showProgress("Approving...")
        addSubscription(
            clearBeforeRequest {
                repo.submit(notification, rsaRepository.getToken())
            }
                .flatMap { result ->
                    val onTimestamp = ApproveTimestampConsumer(analyticsProperties, mfaAnalyticsManager, notification)
                    val toResult = ApproveResultMapper(result)
                    appCounterRepository.incrementCounter("approve_mfa")
                        .doOnSuccess { onTimestamp(it) }
                        .map { toResult(it) }
                }
                .observeOn(uiScheduler)
                .subscribe({
                    onApproveComplete()
                }, {
                    handleApproveError(
                        notification,
                        it
                    )
                })
        )
    }

    /**
     * Uses the same mapping as handleError but returns the code instead of finishing: 1 for a
     * channel error, 3 for a corrupted-session throwable, and 4 for anything else.
     */
    protected open fun errorCodeFor(throwable: Throwable): Int =
        if (channelErrorHandler.getChannelError(throwable) != null) {
            1
        } else if (throwable !is CorruptedSessionMacServiceThrowable && throwable !is OnSessionCorruptedThrowable) {
            4
        } else {
            3
        }

    protected open fun handleDeclineError(notification: IdentifyMfaNotification, error: Throwable?) {
        // Reports the failure and hides progress, then finishes through handleError. A null error
        // leaves the screen open.
        mfaAnalyticsManager.onDeclineFailed(notification)
        view?.hideProgressDialog()
        error?.let {
            handleError(it)
        }
    }

    protected open fun handleError(throwable: Throwable) {
        val channelError =
            channelErrorHandler.getChannelError(throwable)
        // The channel-error check runs first. A corrupted-session error that the handler also
        // recognises as a channel error therefore gives 1, not 3.
        if (channelError != null) {
            onDeclineFailedState(1)
        } else if (throwable !is CorruptedSessionMacServiceThrowable && throwable !is OnSessionCorruptedThrowable) {
            onDeclineFailedState(4)
        } else {
            onDeclineFailedState(3)
        }
    }

    private fun handleApproveError(notification: IdentifyMfaNotification, error: Throwable?) {
        mfaAnalyticsManager.onApprovalFailed(notification)
        view?.hideProgressDialog()
        error?.let {
            handleError(it)
        }
    }

    /**
     * Removes the activity and hides progress, then marks the flow dismissed and finishes with
     * result one.
     */
    protected open fun onDeclineComplete() {
        clearSubscriptions()
        view?.hideProgressDialog()
        onDeclineSuccess()
    }

    private fun onDeclineSuccess() {
        isDismissed = true
        view?.finishWithResultOne()
    }

    /**
     * Removes the activity and hides progress, then marks the flow dismissed and finishes with the
     * user action.
     */
    private fun onApproveComplete() {
        clearSubscriptions()
        view?.hideProgressDialog()
        onApproveSuccess()
    }

    private fun onApproveSuccess() {
        isDismissed = true
        view?.finishWithUserAction()
    }

    protected fun clearSubscriptions() {
        // Removes this activity from the MFA repository. The completion is not otherwise handled.
        mfaRepository.removeActivity(activityId).subscribe(ClearCompositeSubscriber())
    }

    protected fun unsubscribeCurrent() {
        // Disposes the countdown stored in subscription.
        unSubscribe(subscription)
        view?.updateHeaderState()
    }

    /**
     * Runs operation only through authenticateAndThenSingle with sessionManager and userModel.
     */
    protected fun <R> clearBeforeRequest(operation: () -> io.reactivex.Single<R>): io.reactivex.Single<R> =
        authenticateAndThenSingle(sessionManager, userModel, operation)

    // Marks the flow as finished and hands the result code to the view.
    protected fun onDeclineFailedState(state: Int) {
        isDismissed = true
        view?.finishWithResult(state)
    }

    private fun observeStateChanges() {
        // States are delivered on uiScheduler one at a time. A state emitted from inside
        // onStateChanged is handled after the current call returns.
        stateSubject
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowObserver<Int>() {
                override fun onNext(state: Int) {
                    onStateChanged(state)
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }
            })
    }

    protected open fun onStateChanged(state: Int) {
        // State 1 starts the challenge, loads details, subscribes to screen state and rests in 2.
        // State 3 starts the countdown and rests in 4. State 5 shows the security dialog and rests
        // in 6. State 7 approves. States 2, 4 and 6 do nothing, which ends each chain.
        when (state) {
            1 -> {
                generatePushChallenge()
                loadMfaDetails()
                observeScreenState()
                stateSubject.onNext(2)
            }

            3 -> {
                startCountdown()
                stateSubject.onNext(4)
            }

            5 -> {
                view?.showSecurityDialog()
                stateSubject.onNext(6)
            }

            7 -> {
                approveNotification()
            }
        }
    }

    companion object {
        /**
         * Keys shared by saveInstanceState and restoreInstanceState.
         */
        private const val STATE_KEY = "samedevicemfapresenterimpl_state"
        private const val NOTIFICATION_KEY = "samedevicemfapresenterimpl_notification"
        private const val CHALLENGE_ID_KEY = "samedevicemfapresenterimpl_challenge_id"

        /**
         * A fresh presenter starts in 1, so the first state observed generates a challenge.
         */
        private const val DEFAULT_STATE = 1

        private const val ACTION_DEVICE_VERIFICATION = "DEVICE_VERIFICATION"
        private const val ACTION_DEVICE_VERIFICATION_V3 = "DEVICE_VERIFICATION_V3"

        private const val BUTTON_ID_DISMISS = "BUTTON_ID_DISMISS"
        private const val BUTTON_ID_UPDATE_AUTHENTICATOR = "BUTTON_ID_UPDATE_AUTHENTICATOR"
        private const val ACTION_UPDATE_AUTHENTICATOR = "Update Authenticator"

        private const val INVALID_TIME_ERROR_MESSAGE = "Could not parse time"

        /**
         * Scales elapsed/ttl to a percentage, which the range then clamps.
         */
        private const val PERCENTAGE_DIVISOR = 100.0f
        private const val PERCENTAGE_RANGE_START = 0.0f
        private const val PERCENTAGE_RANGE_END = 100.0f
    }
}
