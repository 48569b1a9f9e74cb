/*
 * Drives the PIN login screen. On attach it sends a screen view, shows PIN entry, starts watching
 * the soft-lock state and records whether biometrics are available and enrolled. PIN and biometric
 * logins go through the auth service; a success calls lock() on the soft-lock controller and then
 * onLoginSucceeded, and a failed PIN login records a lockout. Lock statuses become 200 ms ticks
 * while a timed lock lasts, and on the UI scheduler they show the keyboard, a countdown error or
 * clear the PIN. Most callbacks that touch the view first check that it is still attached.
 */
package app.login

import analytics.events.BiometricLoginEvent
import analytics.events.BiometricsSetupApprovedEvent
import analytics.events.BiometricsSetupRejectedEvent
import analytics.events.LoginPinForgottenPinEvent
import analytics.events.LoginScreenViewEvent
import analytics.events.OnboardingBiometricsScreenViewEvent
import analytics.events.PinLoginEvent
import analytics2.AnalyticsTracker
import app.accounts.sync.AccountSyncer
import app.auth3.AuthService
import app.login2.PinLoginPresenter
import app.resourceids.ResourceIds
import app.resourceids.SoftLockController
import app.resourceids.SoftLockController.LockStatus
import app.rx.OnSwallowSingleObserver
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.utils.BiometricHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import pin.view.EnterPinView
import properties.MfaStateListener
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Presenter for the PIN login screen; also handles biometric login and shows the soft-lock countdown.
 */
class LoginSettingsPresenter(
    private val userModel: AuthService,
    private val analyticsProperties: MfaStateListener,
    private val uiScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val softLock: SoftLockController,
    private val authenticatorSyncTask: AccountSyncer
) : PinLoginPresenter() {

    companion object {
        const val PIN_LENGTH = 8
    }

    override fun onAttach(view: EnterPinView) {
        super.onAttach(view)
        analytics.sendScreenView(LoginScreenViewEvent())
        view.attachEnterPinFragment("")

        // Started after the PIN fragment is attached, so that lock updates have a screen to act
        // on.
        observeSoftLockState()

        analyticsProperties.setNotificationsEnabled(BiometricHelper.isBiometricAvailable(view.getContext()))
        analyticsProperties.setBiometricsEnabled(userModel.isBiometricEnrolled())
    }

    // region Auth actions
    fun onLoginSucceeded() {
        // Does nothing without a view. With biometrics already set up, the screen stays and
        // loading is hidden; otherwise accounts are synced and the dashboard opened.
        view?.run {
            if (userModel.isBiometricSetUp()) {
                analytics.sendScreenView(OnboardingBiometricsScreenViewEvent())
                hideLoading()
            } else {
                syncAuthenticator()
            }
        }
    }
    // endregion

    // region Soft-lock state management
    private fun syncAuthenticator() {
        // The sync starts even if the view has detached; only the navigation depends on the view.
        authenticatorSyncTask.sync()
        view?.proceedToDashboard()
    }

    private fun observeSoftLockState() {
        // switchMap drops the previous inner stream whenever a new status arrives, so a running
        // 200 ms ticker stops as soon as the lock changes.
        softLock.observeLockState()
            .switchMap(SoftLockStateMapper::invoke)
            .observeOn(uiScheduler)
            .subscribe { state ->
                when (state) {
                    is LockStatus.Unlocked -> view?.showKeyboard()
                    is LockStatus.LockedUntil -> {
                        val untilMs = (state as LockStatus.LockedUntil).untilMs
                        // Truncated to whole seconds: if untilMs is 90 500 ms after now, this is
                        // 90, which DurationFormatter shows as 2 minutes.
                        val timeRemaining = (untilMs - System.currentTimeMillis()) / 1000L
                        view?.run {
                            // After the deadline the ticker keeps re-emitting the same status, so
                            // every later tick clears the PIN again until a new status arrives.
                            if (timeRemaining > 0L) {
                                showError(getResourceString(ResourceIds.lockedCountdownMessage, DurationFormatter.format(timeRemaining)))
                            } else {
                                clearPin()
                            }
                        }
                    }
                    is LockStatus.LockExpired -> view?.clearPin()
                }
            }
    }

    /**
     * Maps each lock status to a stream; a timed lock is re-emitted every 200 ms so the countdown
     * shown to the user can be refreshed.
     */
    private object SoftLockStateMapper : (LockStatus) -> ObservableSource<out LockStatus> {
        /**
         * Unlocked and expired statuses become single-item streams; a timed lock becomes a ticker
         * that does not complete by itself, and its first tick comes only after 200 ms.
         */
        override fun invoke(authorisation: LockStatus): ObservableSource<out LockStatus> {
            return when (authorisation) {
                is LockStatus.Unlocked -> Observable.just(authorisation)
                is LockStatus.LockedUntil -> Observable.interval(200, TimeUnit.MILLISECONDS)
                    .map(TimerTickMapper(authorisation))
                is LockStatus.LockExpired -> Observable.just(authorisation)
            }
        }

        // Re-emits the same timed lock status on every tick
        private class TimerTickMapper(private val authorisation: LockStatus) : (Long) -> LockStatus.LockedUntil {
            /**
             * The cast cannot fail, because invoke creates this mapper only for LockedUntil
             * statuses.
             */
            override fun invoke(p1: Long): LockStatus.LockedUntil {
                return authorisation as LockStatus.LockedUntil
            }
        }
    }
    // endregion

    override fun onFallbackClicked() {
        // Navigation does not wait for enableBiometric to finish, because syncAuthenticator runs
        // right after the subscription is made.
        if (!isViewAttached()) return

        analytics.sendEvent2(BiometricsSetupApprovedEvent())
        userModel.enableBiometric().observeOn(uiScheduler).subscribe(analytics, true)

        syncAuthenticator()
    }

    override fun onBiometricSucceeded() {
    }

    override fun onBiometricFailed() {
        // The rejection event is sent even when the view has detached, unlike the disable and
        // navigation steps below.
        analytics.sendEvent2(BiometricsSetupRejectedEvent())
        if (!isViewAttached()) return

        userModel.disableBiometric().observeOn(uiScheduler).subscribe(analytics, true)
        syncAuthenticator()
    }

    override fun onLoginWithBiometric(username: String?, channel: UserBusinessChannel?, isReauth: Boolean) {
        // doOnSuccess locks the controller before the result reaches the UI thread; a failure here
        // records no lockout, unlike PIN login.
        userModel.loginWithBiometric()
            .doOnSuccess { softLock.lock() }
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowSingleObserver<Boolean>(analytics) {
                // The emitted Boolean is not read, so any success value counts as a successful
                // login.
                override fun onSuccess(loginSuccess: Boolean) {
                    if (!isViewAttached()) return

                    analytics?.sendEvent2(BiometricLoginEvent(true))
                    onLoginSucceeded()
                }

                override fun onError(e: Throwable) {
                    // The base observer's handling runs first, even when the view is gone.
                    super.onError(e)
                    if (!isViewAttached()) return

                    analytics?.sendEvent2(BiometricLoginEvent(false))
                    view?.showMessage(e.message!!)
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered through addToComposite rather than kept in a
                    // field.
                    d.addToComposite()
                }
            })
    }

    override fun onPinEntered(username: String?, channel: UserBusinessChannel?, pin: String, isReauth: Boolean) {
        // Every failed PIN attempt records a lockout, which feeds the lock states observed above;
        // a success locks instead.
        userModel.loginWithPin(pin)
            .doOnSuccess { softLock.lock() }
            .doOnError { softLock.recordLockout()}
            .observeOn(uiScheduler)
            .subscribe(object : OnSwallowSingleObserver<Boolean>(analytics) {
                override fun onSuccess(loginSuccess: Boolean) {
                    if (!isViewAttached()) return

                    analytics?.sendEvent2(PinLoginEvent(true))
                    onLoginSucceeded()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The failure event is counted even after the view detaches, and the error
                    // goes to the title rather than to a message as in biometric login.
                    analytics?.sendEvent2(PinLoginEvent(false))
                    if (!isViewAttached()) return

                    view?.showTitle(e.message!!)
                }

                override fun onSubscribe(d: Disposable) {
                    d.addToComposite()
                }
            })
    }

    override fun onPinCancelled() {
        // Both the forgotten-PIN event and the loading indicator require an attached view.
        if (!isViewAttached()) return

        analytics.sendEvent2(LoginPinForgottenPinEvent())
        view?.showLoading()
    }
}
