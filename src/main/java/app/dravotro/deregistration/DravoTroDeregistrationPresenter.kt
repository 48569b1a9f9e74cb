/*
 * Specializes SameDeviceMfaPresenterImpl for the "BIOMETRICS_DEREGISTRATION" flow and adds the
 * DeregistrationActions handlers. Actions are turned into integer codes on the inherited
 * stateSubject, and onStateChanged matches those codes back to DeregistrationStep values. Some
 * steps emit the next step: 11 leads to 12, and 13 leads to 100. A logged-out change-password
 * request waits at code 12 until onResume sees a session. All view-specific calls go through
 * dravoTroView, so onAttach must receive a ThreeFaDeregistrationView.
 */
package app.dravotro.deregistration

import analytics2.AnalyticsTracker
import app.account2.AccountRepository
import app.auth3.AuthService
import app.cards.CardDetailsSource
import app.environment.AuthSessionManager
import app.marketplace.CatalogueSource
import app.mfa.items.BiometricsDeregistrationItems
import app.mfa.items.LockResult
import app.mfa.payment.BiometricsDeregistrationMfaFlow
import app.mfa.repository.MfaApi
import app.mfa.text.BiometricsDeregistrationText
import app.mfa4.MfaNotificationListeners
import app.payment2.SettingsStore
import app.rx.emitValue
import app.service.errors.ErrorMessageMapper
import app.service.errors.softLockRange
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.repository.user.model.PasswordState
import com.valrevan.service.api.exception.ErrorRetryableThrowable
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import counter.CounterIncrementer
import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import logging.logError
import mfa.mapper.findBiometricChallenge
import properties.MfaNotificationListener
import properties.MfaStateListener
import time.TimeSource
import timber.log.Timber
import mfaview.SameDeviceMfaView as BiometricsDeregistrationView
import views.ThreeFaDeregistrationView

class DravoTroDeregistrationPresenter(
    analytics: AnalyticsTracker,
    userModel: AuthService,
    uiScheduler: Scheduler,
    sessionManager: AuthSessionManager,
    appSessionManager: AuthSessionManager,
    private val errorHandler: ErrorMessageMapper,
    repo: BiometricsDeregistrationMfaFlow,
    mfaRepository: MfaApi,
    layoutManager: BiometricsDeregistrationItems,
    cardsRepository: CardDetailsSource,
    userRepository: AuthService,
    marketplaceRepository: CatalogueSource,
    accountsRepository: AccountRepository,
    userAccountRepository: UserAccountRepository,
    deviceManagementRepository: DeviceManagementRepository,
    analyticsProperties: MfaStateListener,
    appCounterRepository: CounterIncrementer,
    notificationEventHandler: MfaNotificationListeners,
    macId: String,
    activityId: String,
    kronosRepository: TimeSource,
    featureFlagManager: SettingsStore,
    isEnabledFeatureFlagName: String,
    rsaRepository: TokenProvider,
    mfaTitleProvider: BiometricsDeregistrationText,
    mfaAnalyticsManager: MfaNotificationListener<BiometricsDeregistrationRequestPayload>
) : SameDeviceMfaPresenterImpl<BiometricsDeregistrationRequestPayload>(
    analytics,
    userModel,
    uiScheduler,
    sessionManager,
    appSessionManager,
    errorHandler,
    repo,
    mfaRepository,
    layoutManager,
    cardsRepository,
    userRepository,
    marketplaceRepository,
    accountsRepository,
    userAccountRepository,
    deviceManagementRepository,
    analyticsProperties,
    appCounterRepository,
    notificationEventHandler,
    macId,
    activityId,
    "BIOMETRICS_DEREGISTRATION",
    kronosRepository,
    featureFlagManager,
    isEnabledFeatureFlagName,
    rsaRepository,
    mfaTitleProvider,
    mfaAnalyticsManager
), DeregistrationActions {

    // Each step's code is what gets stored in stateSubject. Codes that match no step, such as 3
    // and 5 from onDecline, fall through to super.onStateChanged.
    enum class DeregistrationStep(val code: Int) {
        DECLINING(8),
        REQUEST_CHANGE_PASSWORD_WITHOUT_SESSION(11),
        REQUEST_CHANGE_PASSWORD_REQUESTED(12),
        REQUEST_CHANGING_PASSWORD_WITH_SESSION(13),

        DECLINED_PB(100),
        DONE(101)
    }

    // Emits the step's code together with the step itself, so every local transition goes through
    // stateSubject rather than calling handlers directly.
    private fun dispatchAction(step: DeregistrationStep) {
        stateSubject.emitValue(step.code, step)
    }

    // Holds the in-flight password-state subscription so that triggerChangePassword does not start
    // a second one while isSubscribed reports this one as active.
    private var disposable: Disposable? = null

    // Loads the challenge options for the activity and takes the id of the biometric challenge
    // from the result. Delivery happens on uiScheduler, so all view calls in both callbacks run on
    // that scheduler. challengeId is passed through unchanged.
    private fun fetchDravoTroCustomerId(activityId: String, challengeId: String) {
        view?.showProgress("Loading")
        clearBeforeRequest { mfaRepository.getChallengeOptions(activityId) }.observeOn(uiScheduler).subscribe(
            onError = {
                Timber.e(it)
                view?.hideProgressDialog()
                handleError(it)
            },
            onSuccess = {
                val dravoTroCustomerId = it.findBiometricChallenge()?.id

                if (dravoTroCustomerId.isNullOrEmpty()) {
                    Timber.e("DravoTroCustomerId is null or empty: $dravoTroCustomerId")
                    // A null or empty id ends the flow with LockResult.RetryResult(4) instead of
                    // opening the challenge. The progress dialog is hidden after either branch.
                    dravoTroView?.showError(LockResult.RetryResult(4))
                } else {
                    showMfaDialog(activityId, challengeId, dravoTroCustomerId)
                }

                view?.hideProgressDialog()
            }
        )
    }

    private fun showMfaDialog(activityId: String, challengeId: String, dravoTroCustomerId: String) {
        // The inherited isDismissed flag is set before the view is asked to show the challenge.
        isDismissed = true

        dravoTroView?.onChallengeRequested(activityId, challengeId, dravoTroCustomerId)

    }

    // The safe cast yields null for any other view type, which would turn every dravoTroView call
    // into a no-op.
    private val dravoTroView get() = view as? ThreeFaDeregistrationView

    // Fetches the password state and hands it to the view for navigation. Calls made while the
    // previous fetch is still subscribed are ignored.
    private fun triggerChangePassword() {
        if (!isSubscribed(disposable)) {
            clearBeforeRequest { userRepository.getPasswordState() }.observeOn(uiScheduler)
                .subscribe(object : SingleObserver<PasswordState> {
                    override fun onSuccess(t: PasswordState) {
                        view?.hideProgressDialog()
                        dravoTroView?.navigateToChangePassword(t)
                        // On success the finished subscription is disposed after the view has
                        // navigated.
                        disposable?.dispose()
                    }

                    override fun onError(e: Throwable) {
                        e.logError("triggerChangePassword", analytics = analytics)
                        view?.hideProgressDialog()
                        // On failure the error is logged with analytics, and the user sees the
                        // message that errorHandler maps from the throwable.
                        dravoTroView?.showMessage(errorHandler.getErrorMessage(e))
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The disposable is stored when the subscription starts, before any result
                        // arrives, so the isSubscribed guard sees it at once.
                        disposable = d
                        d.addToComposite()
                        dravoTroView?.showProgress("Loading")
                    }
                })
        }
    }

    override fun decline() {
        // DECLINING is emitted before the inherited decline runs. The DECLINING branch of
        // onStateChanged then calls unsubscribeCurrent.
        dispatchAction(DeregistrationStep.DECLINING)

        super.decline()
    }

    // A soft-lock range takes priority over the retryable check. For example, an error with a
    // range shows SoftLockResult(11, range) and ignores errorCode. Otherwise an
    // ErrorRetryableThrowable gives RetryResult(errorCode), and any other throwable gives
    // ExitResult(errorCode).
    override fun handleError(throwable: Throwable) {

        val errorCode = errorCodeFor(throwable)

        val range = errorHandler.softLockRange(throwable)

        if (range != null) {
            dravoTroView?.showError(LockResult.SoftLockResult(11, range))
            return
        }

        if (throwable is ErrorRetryableThrowable) {
            dravoTroView?.showError(LockResult.RetryResult(errorCode))
        } else {
            dravoTroView?.showError(LockResult.ExitResult(errorCode))
        }
    }

    override fun onAttach(view: BiometricsDeregistrationView) {
        // The dravoTroView casts depend on this check. Without it, those calls would silently do
        // nothing.
        if (view !is ThreeFaDeregistrationView) {
            throw IllegalArgumentException("View must be of type DravoTroDeregistrationMfaView")
        }

        super.onAttach(view)
    }

    override fun onDeclineComplete() {
        // Subscriptions are cleared before DECLINED_PB is emitted. The DECLINED_PB branch hides
        // the progress dialog and shows the success screen.
        clearSubscriptions()

        dispatchAction(DeregistrationStep.DECLINED_PB)
    }

    override fun onStateChanged(value: Int) {
        // firstOrNull gives null for an unknown code, and the else branch hands that code to the
        // base class.
        when (DeregistrationStep.values().firstOrNull { it.code == value }) {
            DeregistrationStep.DECLINING -> unsubscribeCurrent()
            DeregistrationStep.REQUEST_CHANGE_PASSWORD_WITHOUT_SESSION -> {
                // Without a session, the progress dialog stays up and the state waits at code 12.
                // onResume moves it on once sessionManager reports a login.
                view?.showProgress("Loading")

                dispatchAction(DeregistrationStep.REQUEST_CHANGE_PASSWORD_REQUESTED)
            }
            // handled in onResume
            DeregistrationStep.REQUEST_CHANGE_PASSWORD_REQUESTED -> Unit
            DeregistrationStep.REQUEST_CHANGING_PASSWORD_WITH_SESSION -> {
                // The password-state fetch is started and DECLINED_PB is emitted right away,
                // without waiting for the fetch result.
                triggerChangePassword()
                dispatchAction(DeregistrationStep.DECLINED_PB)
            }

            DeregistrationStep.DECLINED_PB -> {
                view?.hideProgressDialog()
                dravoTroView?.showSuccessScreen()
            }
            DeregistrationStep.DONE -> dravoTroView?.showDeregistrationSuccess()
            else -> super.onStateChanged(value)
        }
    }

    override fun onChangePassword() {
        // The session is checked with sessionManager, while onDecline checks appSessionManager.
        if (sessionManager.isLoggedIn()) {
            dispatchAction(DeregistrationStep.REQUEST_CHANGING_PASSWORD_WITH_SESSION)
        } else {
            dispatchAction(DeregistrationStep.REQUEST_CHANGE_PASSWORD_WITHOUT_SESSION)
        }
    }

    override fun onDecline() {
        if (appSessionManager.isLoggedIn()) {
            // The raw codes 5 and 3 are not DeregistrationStep codes, so onStateChanged passes
            // them to super.onStateChanged.
            stateSubject.emitValue(5)
        } else {
            stateSubject.emitValue(3)
        }
    }

    override fun onHelp() {
        // Help is handled by asking the view to complete.
        dravoTroView?.onComplete()
    }

    override fun loadMfaDetails() {
        // The method does nothing when there is no notification. Any current subscription is
        // dropped before the fetch, and a null challengeId is forwarded as an empty string.
        val details = notification ?: return

        unsubscribeCurrent()

        fetchDravoTroCustomerId(details.activityId, challengeId ?: "")
    }

    override fun onDone() {
        // Emits DONE, which onStateChanged turns into showDeregistrationSuccess.
        dispatchAction(DeregistrationStep.DONE)
    }

    override fun onResume() {
        // Example: a logged-out user taps change password, and the state goes from 11 to 12. After
        // logging in and returning, this method sees 12 and emits 13, which starts
        // triggerChangePassword and then emits DECLINED_PB.
        super.onResume()

        // handle the case where the user is logged in again after a password change was requested
        val current = stateSubject.value as Int?
        if (current == DeregistrationStep.REQUEST_CHANGE_PASSWORD_REQUESTED.code && sessionManager.isLoggedIn()) {
            dispatchAction(DeregistrationStep.REQUEST_CHANGING_PASSWORD_WITH_SESSION)
        }
    }

}
