/*
 * Drives the dashboard screen: at construction it counts accounts with and without valid tokens
 * and reports those counts to analytics and to the MFA state listener. On attach it watches the
 * account list, showing an error when no account has a seed and keeping the tasks badge equal to
 * the total of the pending actions fetched over the network for each seeded account. The
 * navigation and tutorial callbacks forward to the view, and each tutorial is shown only while the
 * other tutorial's pop-up flag is unset.
 */
package app.dashboard

import accountfilter.getAccountsWithValidTokens
import accountfilter.getAccountsWithoutValidTokens
import accountfilter.hasSeed
import analytics2.AnalyticsTracker
import analytics2.trackEvent
import analyticsevent.DashboardRequest
import app.di6.ApplicationComponent
import app.mfa.repository.TutorialPopUpRepository
import app.useraccount.UserAccountRepository
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import au.com.valrevan.repository.useraccount.model.UserAccount
import io.reactivex.Observable
import io.reactivex.Scheduler
import au.com.valrevan.authenticator.dashboard.view.DashboardView
import properties.MfaStateListener
import io.reactivex.schedulers.Schedulers

class AuthTutorialPresenter(
    private val analytics: AnalyticsTracker,
    properties: MfaStateListener,
    private val uiScheduler: Scheduler,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
    private val userAccountRepository: UserAccountRepository,
    private val appVersion: String

) : AppVersionUseCase() {

    /**
     * Runs once per presenter; e.g. 3 accounts with valid tokens and 2 without give a pending
     * count of 5 and a retry count of 2, so pending counts the accounts in both groups.
     */
    init {
        val validTokens = userAccountRepository.accounts.getAccountsWithValidTokens().size
        val invalidTokens = userAccountRepository.accounts.getAccountsWithoutValidTokens().size

        val pending = validTokens + invalidTokens
        analytics.sendEvent2(DashboardRequest(pending))

        properties.setPendingCount(pending)
        properties.setRetryCount(invalidTokens)
    }

    private fun pendingForAccount(
        account: UserAccount,
        macComponent: ApplicationComponent
    ): Observable<JaldaLixActionsModel> =
        account.fetchPendingActions(macComponent)

    /**
     * Starts the request on the io scheduler and flattens the Observable returned by
     * getPendingActions, so each account yields its models as they arrive.
     */
    private fun UserAccount.fetchPendingActions(
        macComponent: ApplicationComponent
    ): Observable<JaldaLixActionsModel> =
        Observable.just(this)
            .subscribeOn(Schedulers.io())
            .flatMap { userAccount -> macComponent.getNetworkClient().getPendingActions(userAccount.mac) }

    private object ActiveAccountFilter {
        operator fun invoke(allAccounts: List<UserAccount>): List<UserAccount> =
            allAccounts.filter { it.hasSeed() }
    }

    // Total number of pending actions across the combined per-account results
    private object PendingCountSummer {
        /**
         * combineLatest hands its combiner an untyped array, so each entry is cast back before the
         * lists are flattened; e.g. two accounts returning 2 and 3 actions give 5.
         */
        operator fun invoke(results: Array<Any>): Int =
            results.map { it as JaldaLixActionsModel }
                .flatMap { it.list }
                .size
    }

    override fun onAttach(view: DashboardView) {
        super.onAttach(view)

        // The error is shown for each emission of the accounts whose seeded subset is empty.
        subscribe(
            userAccountRepository.observeAccounts().map { SetupAccountFilter(it) },
            analytics,
            onSuccess = {
                if (it.isEmpty())
                    view.showError()
            }
        )
        watchPendingActions()
    }

    object SetupAccountFilter {
        operator fun invoke(allAccounts: List<UserAccount>): List<UserAccount> =
            allAccounts.filter { it.hasSeed() }
    }

    private fun watchPendingActions() {

        userAccountRepository.observeAccounts()
            .map { ActiveAccountFilter(it) }
            .filter { view != null }
            .flatMap { activeAccounts ->
                val pending: List<Observable<JaldaLixActionsModel>> =
                    activeAccounts.map { pendingForAccount(it, view!!.getAccountById(it.id)) }

                // combineLatest over an empty list emits nothing, so 0 is emitted directly to
                // clear the badge; otherwise a new sum is produced each time any account's stream
                // emits, once all have emitted at least once.
                if (pending.isEmpty()) Observable.just(0)
                else Observable.combineLatest(
                    pending
                ) { PendingCountSummer(it) }
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    view?.updateTasksBadge(it)
                },
                {
                    // An error ends the subscription, so the badge is reset to 0 and gets no
                    // further updates.
                    view?.updateTasksBadge(0)
                })
            .addToComposite()
    }

    override fun onGoToTasks() {
        view?.showTasksFragment()
    }

    override fun onGoToMenu() {
        view?.showMenuFragment(appVersion)
    }

    override fun onGoToCodes() {
        view?.showCodesFragment()
    }

    override fun onDashboardCodesTutorialShown() {

        authTutorialStatusRepository.getCodesTutorialFlag()
        analytics.trackEvent("codes_info_icon_click")
    }

    override fun onUnlock() {

        // The tasks tutorial is shown only while the codes pop-up flag is unset, mirroring the
        // check in onDashboardCodesTabSelected.
        if (!authTutorialStatusRepository.isCodesTutorialPopUpDisplayed2())
            view?.showTasksTutorial()
    }
    override fun onDashboardCodesTabSelected() {
        if (authTutorialStatusRepository.isTasksTutorialPopUpDisplayed2().not())
            view?.showCodesTutorial()
    }

    override fun onDashboardTasksTutorialShown() {

        authTutorialStatusRepository.getTaskTutorialFlag()
        analytics.trackEvent("tasks_info_icon_click")
    }
}
