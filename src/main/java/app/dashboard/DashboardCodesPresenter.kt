/*
 * Presents the dashboard of one-time codes by folding several streams into one immutable state
 * held in a behavior subject. Code-clock ticks with account lists, connectivity and time-sync
 * health, and notification permission each copy the latest state with their own field changed and
 * push it back. Tutorial dismissal and saved-state restore also write to the subject. A single
 * binding subscription builds items from each state on the io scheduler and applies them to the
 * view on the UI scheduler. The state survives recreation through save and restore as a
 * serializable wrapper.
 */
package app.dashboard

import accountfilter.hasSeed
import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import android.os.Bundle
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import app.dashboard.view.DashboardView
import app.devicehealth.DeviceHealthProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.itemdiff.ItemDiffer
import java.io.Serializable
import kotlin.math.roundToLong
import logging.logError
import app.mfa.repository.OtpSource
import resources.ResourceIds
import app.rx.OnSwallowObserver
import app.rx.requireValue
import app.accounts.sync.AccountSyncer
import timber.log.Timber
import auth.biometric.CountdownTimer
import app.useraccount.UserAccountRepository

class DashboardCodesPresenter(private val analytics: AnalyticsTracker,
                              private val userAccountRepository: UserAccountRepository,
                              private val codeRepository: OtpSource,
                              private val deviceHealthRepository: DeviceHealthProvider,
                              private val layoutManager: DashboardItemSource,
                              private val uiScheduler: Scheduler,
                              private val ioScheduler: Scheduler,
                              private val authenticatorSyncTask: AccountSyncer) : DashboardPresenter() {

    private val itemDiffer = ItemDiffer()
    /**
     * Items last applied to the view; itemDiffer compares the next list against this one.
     */
    private val items = arrayListOf<BaseItem<*, *>>()

    /**
     * Wraps the data so it can be put into and read back from a Bundle under KEY_INSTANCE_STATE.
     */
    data class State(val data: DashboardItemSource.DashboardData) : Serializable

    /**
     * Pairs a state with the items built from it, so the UI thread gets both in one emission and
     * the banners and list come from the same state.
     */
    data class TransformedData(val data: DashboardItemSource.DashboardData,
                               val items: List<BaseItem<*, *>>)

    /**
     * Starting with a value lets requireValue read a state before any source has emitted.
     */
    private val stateSubject = BehaviorSubject.createDefault(DashboardItemSource.DashboardData(tutorialItemId = TUTORIAL_INFO_ITEM_ID))

    /**
     * Drives the per-second countdown between clock emissions; it is stopped in onPause.
     */
    private val subscriptions = CountdownTimer()

    init {
        analytics.sendScreenView(AnalyticsScreenView("Dashboard codes"))
    }

    private fun watchCodes() {
        // switchMap drops the previous account subscription on every clock emission and subscribes
        // again, so the account list is re-read and the countdown restarted each period.
        val disposable = codeRepository.clockProgress()
                .switchMap { clockProgress ->
                    val seconds = clockProgress.timeRemainingInMillis / 1000.0
                    // Rounds to the nearest second, e.g. 12500 ms gives 12.5 and then 13, while
                    // 12400 ms gives 12.
                    val remainingSeconds = seconds.roundToLong()
                    // The immediate update shows the rounded value at once; the timer callbacks
                    // that follow pass immediate = false.
                    view?.updateCountdown(remainingSeconds, immediate = true)
                    subscriptions.start(remainingSeconds) { countdownSeconds ->
                        view?.updateCountdown(countdownSeconds, immediate = false)
                    }
                    userAccountRepository.observeAccounts()
                }
                .map { accounts ->
                    // Only accounts with a seed, ordered by token validity, then by creation time
                    accounts.asSequence()
                            .filter { it.hasSeed() }
                            .sortedWith(compareBy<UserAccount> { it.tokensValid }.thenBy { it.timeCreatedMs })
                            .toList()
                }
                .observeOn(uiScheduler)
                .subscribe({ accountsWithCodes ->
                    val oldState = stateSubject.requireValue()
                    // Copying the latest value changes only the accounts; fields set by the other
                    // streams are kept.
                    val newState = oldState.copy(accounts = accountsWithCodes)
                    // A failure on this stream is sent into the subject as an error, which ends
                    // the state stream and reaches the binding's onError.
                    stateSubject.onNext(newState)
                }, { ex -> stateSubject.onError(ex) })

        disposable.addToComposite()
    }

    private fun watchDeviceHealth() {
        val disposable = deviceHealthRepository.observeDeviceHealth()
                .observeOn(uiScheduler)
                .subscribe({ deviceHealth ->
                    val oldState = stateSubject.requireValue()
                    // Both flags are stored inverted: no internet sets offline to true, and a
                    // clock not matching NTP sets timeOutOfSync to true.
                    val newState = oldState.copy(offline = !deviceHealth.isConnectedToInternet,
                            timeOutOfSync = !deviceHealth.isTimeInSyncWithNtp)
                    stateSubject.onNext(newState)
                }, { error ->
                    Timber.tag("DashboardCodes").e(error)
                })

        disposable.addToComposite()

        // Errors on either health stream are only logged, so the last state stays on screen.
        val notificationsDisposable = deviceHealthRepository.observeNotificationsEnabled()
                .observeOn(uiScheduler)
                .subscribe({ enabled ->
                    val oldState = stateSubject.requireValue()
                    // Stored inverted, so disabled notifications set the flag to true.
                    val newState = oldState.copy(pushNotificationsDisabled = !enabled)
                    stateSubject.onNext(newState)
                }, { error ->
                    Timber.tag("DashboardCodes").e(error)
                })

        notificationsDisposable.addToComposite()
    }

    override fun onAttach(view: DashboardView) {
        super.onAttach(view)
        watchCodes()
        watchDeviceHealth()
        // The subject replays its latest value, so binding after the watchers still receives the
        // current state.
        bindCodesToViews()
    }

    private fun bindCodesToViews() {
        // Item building runs on the io scheduler; only the view calls run on the UI scheduler.
        stateSubject
                .observeOn(ioScheduler)
                .map { data ->
                    TransformedData(data, layoutManager.buildItems(data))
                }
                .observeOn(uiScheduler)
                .subscribe(object : OnSwallowObserver<TransformedData>(analytics) {
                    override fun onNext(transformedData: TransformedData) {
                        // With no view attached the state is dropped; the next emission redraws
                        // everything.
                        view?.let { view ->
                            transformedData.data.let { data ->
                                view.setOffline(data.offline)
                                view.setTimeOutOfSync(data.timeOutOfSync)
                                view.setPushNotificationsDisabled(data.pushNotificationsDisabled)
                                // A null account list counts as not loaded rather than empty, so
                                // the no-accounts message shows only for a loaded empty list.
                                transformedData.items.let { newItems ->
                                    view.setNoAccounts(data.accounts?.isEmpty() == true)
                                    itemDiffer.applyDiff(items, newItems, view.getItems())
                                }
                            }
                        }
                    }

                    // Registers the binding's own disposable together with the watchers'
                    // disposables.
                    override fun onSubscribe(disposable: Disposable) {
                        disposable.addToComposite()
                    }

                    // After the failure is logged through analytics, the view shows a data error.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        logError(throwable, "DashboardCodes", "bindCodesToViews", analytics)
                        view?.showDataError()
                    }
                })
    }

    override fun onPause() {
        super.onPause()
        // Only the countdown is stopped here; the next clock emission starts it again.
        subscriptions.stop()
    }

    // Copies the account's current code to the clipboard and confirms it to the user
    override fun showError(userId: String) {
        analytics.sendEvent2(AnalyticsEvent("Codes copy"))
        // An unknown id and an account without a seed both fall through to the generic error
        // message.
        val seed = userAccountRepository.findAccountById(userId)?.seed
        if (seed != null) {
            view?.copyToClipboard(codeRepository.generateOtp(seed))
            view?.let {
                with(it) {
                    showMessage(getResourceString(ResourceIds.codeCopied))
                }
            }
            return
        }
        view?.showErrorMessage("Sorry, something went wrong")
    }

    override fun showInfo(item: InfoItem) {
        // Only the tutorial info item hides anything; other info items are ignored.
        if (item.item.id == TUTORIAL_INFO_ITEM_ID) {
            val oldState = stateSubject.requireValue()
            val newState = oldState.copy(showTutorial = false)
            stateSubject.onNext(newState)
        }
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        // A missing bundle, a missing key or a value of another type gives null, leaving the
        // current state untouched.
        val state: State? = (bundle?.getSerializable(KEY_INSTANCE_STATE) as? State)
        state?.let { stateBundle ->
            stateSubject.onNext(stateBundle.data)
        }
    }

    override fun showTutorial() {
        view?.showTutorial()
    }

    override fun saveInstanceState(outState: Bundle) {
        // requireValue has a value to read here because the subject was created with a default.
        outState.putSerializable(KEY_INSTANCE_STATE, State(stateSubject.requireValue()))
        super.saveInstanceState(outState)
    }

    override fun onAccountClicked(userAccount: UserAccount) {
        // Calls setPushRegistrationEnabled with the account's mac only when it has one, then
        // starts a sync in both cases.
        userAccount.mac?.let { userAccountRepository.setPushRegistrationEnabled(it, null) }
        authenticatorSyncTask.sync()
    }

    override fun onTutorialDismissed() {
        view?.hideTutorial()
    }

    override fun onAccountRemoved(userAccount: UserAccount) {
        // Removes every account in the clicked account's environment, not only this one, before
        // the view drops the row by mac.
        userAccountRepository.removeAccountsFor(userAccount.environment)

        view?.removeAccount(userAccount.mac)
    }

    override fun onRefresh() {
        // Does nothing when there is no current account.
        userAccountRepository.getCurrentAccount()?.let { account ->
            view?.refreshAccount(account.id)
        }
    }

    companion object {
        /**
         * Matches the tutorialItemId of the default state, which showInfo checks.
         */
        private const val TUTORIAL_INFO_ITEM_ID = 1
        private const val KEY_INSTANCE_STATE = "instanceState"
    }
}
