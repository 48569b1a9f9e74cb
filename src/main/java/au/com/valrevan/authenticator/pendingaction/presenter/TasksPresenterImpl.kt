/*
 * Drives a pending-actions screen by keeping one layout state in a BehaviorSubject and rendering
 * each state to the attached view. On attach, a refresh logs in each account that has a seed if
 * needed and syncs its actions. Device-health, notification and per-account pending-action streams
 * write into that same state. bindActions turns every state emission into view calls and a list
 * diff. The attach order matters: onPulledToRefresh pushes isLoading = true before bindActions
 * subscribes, and the subject replays its latest value, so the first render already shows loading.
 */
package au.com.valrevan.authenticator.pendingaction.presenter

import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import accountfilter.hasSeed
import app.devicehealth.DeviceHealthProvider
import app.di6.ApplicationComponent
import app.error2.DefaultErrorHandler
import app.itemdiff.ItemDiffer
import app.mfa.repository.toIdentifyNotification
import app.payment2.AppException
import app.pendingtasks.BasePresenter2
import app.pendingtasks.LoginResult
import app.pendingaction.PendingActionListBuilder as PendingActionLayoutManager
import app.pendingaction.PendingActionView
import app.useraccount.UserAccountRepository
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.repository.useraccount.model.toFriendlyIdentifier
import com.valrevan.service.api.makeUserFriendly
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import support.SupportNumberProvider
import timber.log.Timber

/**
 * featureEnabled picks syncPendingActions over syncPendingActionsV1 when refreshing. uiScheduler
 * receives results, and ioScheduler subscribes the combined pending-action stream.
 */
class TasksPresenterImpl(
    private val analytics: AnalyticsTracker,
    private val userAccountRepository: UserAccountRepository,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    val layoutManager: PendingActionLayoutManager,
    private val channelServiceErrorHandlerImpl: DefaultErrorHandler,
    private val deviceHealthRepository: DeviceHealthProvider,
    private val featureEnabled: Boolean,
    private val supportRepository: SupportNumberProvider
) : BasePresenter2() {

    /**
     * Diffs the pendingAccounts list against the newly built items and applies the changes to the
     * view's itemAdapter.
     */
    private val tasksAdapter = ItemDiffer()
    private val pendingAccounts = arrayListOf<BaseItem<*, *>>()
    /**
     * Starts from a default Data, so anything subscribing to the state gets a value at once.
     */
    private val stateSubject = BehaviorSubject.createDefault(PendingActionLayoutManager.Data())

    /**
     * Sent once per presenter instance, at construction, not on every attach.
     */
    init {
        analytics.sendScreenView(
            AnalyticsScreenView(
                name = "Dashboard tasks"
            )
        )
    }

    /**
     * Each result keeps its account, so a failure can later name the account it belongs to.
     */
    sealed class UpdatePendingActionResult(val account: UserAccount) {
        class Failure(val throwable: Throwable, userAccount: UserAccount) :
            UpdatePendingActionResult(userAccount)

        class Success(userAccount: UserAccount) : UpdatePendingActionResult(userAccount)
    }

    private fun bindActions() {
        addToComposite(
            stateSubject.map { layoutManager.buildItems(it) to it }
                .observeOn(uiScheduler)
                .subscribe({ (layoutData, layoutBuilderState) ->
                    val view = view
                    if (view != null) {
                        with(view) {
                            showContent(layoutBuilderState.isLoading, false)
                            when {
                                // Hard failures win over partial ones: the accounts from
                                // getFailedUserAccounts go to an options dialog together with the
                                // hard-lock support number.
                                layoutBuilderState.getFailedUserAccounts().isNotEmpty() -> {
                                    showOptionsDialog(
                                        layoutBuilderState.getFailedUserAccounts()
                                            .map { it.toFriendlyIdentifier() }
                                            .toTypedArray<CharSequence>(),
                                        supportRepository.getHardLockNumber()
                                    )
                                }
                                // Each failed account's identifier is joined with blank lines
                                // between them, so two failed accounts give two separated lines in
                                // the message.
                                layoutBuilderState.hasPartialFailure() -> {
                                    val failedAccountsMessage = layoutBuilderState
                                        .failedAccounts
                                        .joinToString("\n\n") { it.account.toFriendlyIdentifier() }

                                    showErrorMessage(
                                        "There was a problem loading your tasks for the following Acme ID:\n\n$failedAccountsMessage"
                                    )
                                }
                                else -> {
                                    showEmptyState()
                                }
                            }

                            // A clock that is not yet synced keeps the first-time loading
                            // indicator on.
                            setLoadingFirstTime(!layoutBuilderState.isTimeSynced)
                            // Compared with true because the field is nullable, so a state with no
                            // notification status yet counts as not disabled.
                            setPushEnabled(layoutBuilderState.isPushNotificationsDisabled == true)

                            // Only the first matching check runs, so invalid token, business
                            // error, no network and empty state are tested in that order. Every
                            // branch except the last diffs the list down to empty.
                            when {
                                layoutManager.hasInvalidTokenError(layoutData) -> {
                                    showBusinessError()
                                    showTimeSyncError()
                                    hideError()
                                    showInvalidToken()
                                    tasksAdapter.applyDiff(pendingAccounts, emptyList(), itemAdapter)
                                }
                                layoutManager.hasBusinessErrorState(layoutData) -> {
                                    showBusinessError()
                                    showTimeSyncError()
                                    clearItems()
                                    showLoading()
                                    tasksAdapter.applyDiff(pendingAccounts, emptyList(), itemAdapter)
                                }
                                layoutManager.hasNoNetworkError(layoutData) -> {
                                    showBusinessError()
                                    hideError()
                                    clearItems()
                                    hideEmptyState()
                                    tasksAdapter.applyDiff(pendingAccounts, emptyList(), itemAdapter)
                                }
                                // Reads the subject's current value rather than the state this
                                // emission was mapped from.
                                layoutManager.hasEmptyState(layoutData) && stateSubject.value?.isLoading == false -> {
                                    hideError()
                                    showTimeSyncError()
                                    clearItems()
                                    showNoNetwork()
                                    tasksAdapter.applyDiff(pendingAccounts, emptyList(), itemAdapter)
                                }
                                else -> {
                                    showBusinessError()
                                    hideError()
                                    showTimeSyncError()
                                    clearItems()
                                    // This is the only branch that diffs in the built items.
                                    tasksAdapter.applyDiff(pendingAccounts, layoutData, itemAdapter)
                                }
                            }
                            if (layoutManager.hasErrorBanner(layoutData)) {
                                hideLoading()
                            }
                        }
                    }
                }, {
                    // Errors in building or rendering state are turned into a user-facing message
                    // through the channel error handler.
                    view?.showToast(it.makeUserFriendly(channelServiceErrorHandlerImpl))
                })
        )
    }

    /**
     * Re-reads the repository on every call, so each caller sees the current accounts that have a
     * seed.
     */
    private fun loadEligibleAccounts(): List<UserAccount> =
        userAccountRepository.accounts.filter { it.hasSeed() }

    /**
     * Returns the first eligible account whose mac matches, or null when none does.
     */
    private fun findAccountByMac(mac: String): UserAccount? =
        loadEligibleAccounts().find { it.mac == mac }

    /**
     * Logs in only when needed, then syncs one account. Every step's outcome is wrapped, so a
     * failed login or sync gives Failure instead of an error.
     */
    private fun updateContent(
        account: UserAccount,
        component: ApplicationComponent
    ): Single<UpdatePendingActionResult> {
        return Single.just(account)
            .observeOn(uiScheduler)
            .flatMap { userAccount ->
                when {
                    // An existing session skips the biometric prompt.
                    component.getSessionManager().isLoggedIn() -> Single.just(LoginResult(true))
                    else -> component.getAccountRepository().loginWithBiometric()
                        .map<LoginResult> { LoginResult(true) }
                        .onErrorReturn { LoginResult(false, it) }
                }.flatMap { isLoggedIn ->
                    if (isLoggedIn.authenticated) {
                        when {
                            // Completes with Success(account) when the sync finishes. If the sync
                            // errors, onErrorReturn gives Failure(error, account) instead.
                            featureEnabled -> component.getNetworkClient().syncPendingActions(userAccount.mac)
                            else -> component.getNetworkClient().syncPendingActionsV1(userAccount.mac)
                        }.toSingleDefault<UpdatePendingActionResult>(
                            UpdatePendingActionResult.Success(
                                userAccount
                            )
                        )
                            .onErrorReturn { UpdatePendingActionResult.Failure(it, userAccount) }
                    } else {
                        // A failed login without an error attached still yields a Failure, using a
                        // generic AppException.
                        Single.just<UpdatePendingActionResult>(
                            UpdatePendingActionResult.Failure(
                                isLoggedIn.authError ?: AppException("no throwable found"),
                                userAccount
                            )
                        )
                    }
                }
            }
    }

    /**
     * Subscribes on Schedulers.io() directly, not on the injected ioScheduler.
     */
    private fun loadPendingActions(
        account: UserAccount,
        macComponent: ApplicationComponent
    ): Observable<JaldaLixActionsModel> = Observable.just(account)
        .subscribeOn(Schedulers.io())
        .flatMap { userAccount -> macComponent.getNetworkClient().getPendingActions(userAccount.mac) }

    /**
     * Both device streams only patch their own field of the state, so the other fields are kept.
     */
    private fun watchDeviceHealth() {
        addToComposite(
            deviceHealthRepository.observeDeviceHealth()
                .observeOn(uiScheduler)
                .subscribe({ health ->
                    stateSubject.changedTo {
                        // The NTP sync flag feeds isTimeSynced, which bindActions uses for the
                        // first-time loading indicator.
                        it.copy(isTimeSynced = health.isTimeInSyncWithNtp)
                    }
                }, {
                    Timber.tag("PendingActionsPre").e(it)
                })
        )
        addToComposite(
            deviceHealthRepository.observeNotificationsEnabled()
                .observeOn(uiScheduler)
                .subscribe({ enabled ->
                    stateSubject.changedTo {
                        // Inverted here, so the state stores whether notifications are disabled.
                        it.copy(isPushNotificationsDisabled = !enabled)
                    }
                }, {
                    // Errors on either device stream are only logged, and they stop that stream's
                    // updates.
                    Timber.tag("PendingActionsPre").e(it)
                })
        )
    }

    /**
     * The eligible accounts are read once here. Accounts added later are not watched until the
     * next attach.
     */
    private fun watchPendingActions() {
        val eligibleAccounts = loadEligibleAccounts()
        // Without a view there is no account view model to load from, so nothing is watched.
        val view = view ?: return
        val list =
            eligibleAccounts.map {
                loadPendingActions(
                    it,
                    view.getAccountViewModel(it.id)
                )
            }
        // The empty case is skipped, so with no eligible accounts the stored actions and account
        // list stay as they were.
        if (list.isNotEmpty()) {
            addToComposite(
                // Merges the latest pending actions of every account into one list
                Observable.combineLatest(list) { lists ->
                    lists.map { (it as JaldaLixActionsModel).list }.flatten()
                }.subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ updatedItemList ->
                        stateSubject.changedTo {
                            // The account list stored is the same snapshot used to build the
                            // streams.
                            it.copy(actions = updatedItemList, userAccountList = eligibleAccounts)
                        }
                        view?.setRefreshing(updatedItemList.isNotEmpty())
                    }, {
                        view?.showToast(it.makeUserFriendly(channelServiceErrorHandlerImpl))
                    })
            )
        }
    }

    /**
     * The refresh goes first so its loading flag is in the subject before bindActions subscribes.
     */
    override fun onAttach(view: PendingActionView) {
        super.onAttach(view)
        onPulledToRefresh()
        bindActions()
        watchDeviceHealth()
        watchPendingActions()
    }

    /**
     * Dismisses the dialog and resets the content before the base class handles detaching.
     */
    override fun onDetach() {
        view?.dismissDialog()
        view?.showContent(false, true)
        super.onDetach()
    }

    /**
     * The action's macId is matched against eligible accounts only. An unmatched action shows
     * nothing.
     */
    override fun onPendingActionSelected(jaldaLixAction: JaldaLixAction) {
        findAccountByMac(jaldaLixAction.macId)?.let {
            view?.showMfaNotification(jaldaLixAction.toIdentifyNotification(), it.id)
        }
    }

    override fun onRetryClicked() {
        view?.onRetry()
    }

    override fun onMfaDismissed() {
        view?.navigateToDashboard()
    }

    override fun onOpenAccount() {
        userAccountRepository.getCurrentAccount()
            ?.let { view?.showAccountName(it.id) }
    }

    /**
     * Refreshes every eligible account in parallel through flatMapSingle. toList then waits for
     * all of them, so the state updates once per refresh.
     */
    override fun onPulledToRefresh() {
        val accountList = loadEligibleAccounts()
        val view = view ?: return
        addToComposite(
            Observable.fromIterable(accountList)
                .flatMapSingle {
                    // Each account uses the view model from the view captured above.
                    updateContent(it, view.getAccountViewModel(it.id))
                }
                .observeOn(uiScheduler)
                .toList()
                .doOnSuccess {
                    // Only the Failure results are kept. For example, with three accounts and one
                    // failed sync, failedAccounts holds that one result.
                    stateSubject.changedTo { state ->
                        state.copy(
                            failedAccounts = it.filterIsInstance<UpdatePendingActionResult.Failure>(),
                            isLoading = false,
                            isLoadingFirstTime = false
                        )
                    }
                }
                .doOnError {
                    // Runs if the chain errors outside updateContent's wrapping, where there is no
                    // per-account result list.
                    stateSubject.changedTo {
                        it.copy(
                            isLoading = false,
                            isLoadingFirstTime = false
                        )
                    }
                    view?.showToast(it.makeUserFriendly(channelServiceErrorHandlerImpl))
                }
                .doFinally {
                    // Also runs on success, error or disposal, so loading is cleared in every
                    // case.
                    stateSubject.changedTo {
                        it.copy(
                            isLoading = false,
                            isLoadingFirstTime = false
                        )
                    }
                }
                .subscribe()
        )
        // Set after the chain is subscribed. The success, error and final paths set it back to
        // false.
        stateSubject.changedTo {
            it.copy(
                isLoading = true
            )
        }
    }

    companion object
}
