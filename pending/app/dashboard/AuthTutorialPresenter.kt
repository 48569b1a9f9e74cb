package app.dashboard

import accountfilter.getAccountsWithValidTokens
import accountfilter.getAccountsWithoutValidTokens
import accountfilter.isSetup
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
import views.DashboardView
import properties.MfaStateListener
import tr.a_2

class AuthTutorialPresenter(
    private val analytics: AnalyticsTracker,
    properties: MfaStateListener,
    private val uiScheduler: Scheduler,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
    private val userAccountRepository: UserAccountRepository,
    private val appVersion: String

) : AppVersionUseCase() {

    init {
        // Pending count covers accounts both with and without valid tokens; retry count covers
        // only those without.
        val validTokens = getAccountsWithValidTokens(userAccountRepository.accounts()).size
        val invalidTokens = getAccountsWithoutValidTokens(userAccountRepository.accounts()).size

        val pending = validTokens + invalidTokens
        analytics.sendEvent(DashboardRequest(pending))

        properties.setPendingCount(pending)
        properties.setRetryCount(invalidTokens)
    }

    private fun pendingForAccount(
        account: UserAccount,
        macComponent: ApplicationComponent
    ): Observable<JaldaLixActionsModel> =
        account.fetchPendingActions(macComponent)

    private fun UserAccount.fetchPendingActions(
        macComponent: ApplicationComponent
    ): Observable<JaldaLixActionsModel> =
        Observable.just(this)
            .subscribeOn(a_2.c())
            .flatMap { userAccount -> macComponent.networkClient.getPendingActions(userAccount.mac) }

    private object ActiveAccountFilter {
        operator fun invoke(allAccounts: List<UserAccount>): List<UserAccount> =
            allAccounts.filter { it.isSetup() }
    }

    // Total number of pending actions across the combined per-account results
    private object PendingCountSummer {
        /**
         * Counts items across all per-account lists, e.g. lists of 2 and 3 actions give 5.
         */
        operator fun invoke(results: Array<Any>): Int =
            results.map { it as JaldaLixActionsModel }
                .flatMap { it.list }
                .size
    }

    override fun onAttach(view: DashboardView) {
        super.onAttach(view)

        subscribe(
            userAccountRepository.accountsStream().map { SetupAccountFilter(it) },
            analytics,
            onSuccess = {
                if (it.isEmpty())
                    view.showNoAccounts()
            }
        )
        watchPendingActions()
    }

    object SetupAccountFilter {
        operator fun invoke(allAccounts: List<UserAccount>): List<UserAccount> =
            allAccounts.filter { it.isSetup() }
    }

    private fun watchPendingActions() {

        userAccountRepository.accountsStream()
            .map { ActiveAccountFilter(it) }
            .filter { view != null }
            .flatMap { activeAccounts ->
                val pending: List<Observable<JaldaLixActionsModel>> =
                    activeAccounts.map { pendingForAccount(it, view!!.componentFor(it.id)) }

                // combineLatest over an empty list completes without emitting, so having no set-up
                // accounts must yield 0 explicitly. No total is shown until every account's
                // request has emitted once.
                if (pending.isEmpty()) Observable.just(0)
                else Observable.combineLatest(
                    pending
                ) { PendingCountSummer(it) }
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    view?.showPendingCount(it)
                },
                {
                    // Any error shows 0 and ends this subscription, so later account changes are
                    // no longer counted.
                    view?.showPendingCount(0)
                })
            .addToComposite()
    }

    override fun showSetupPrompt() {
        view?.showSetupDialog()
    }

    override fun showVersion() {
        view?.showVersion(appVersion)
    }

    override fun showHelp() {
        view?.showHelpScreen()
    }

    override fun onCodesInfoClick() {

        authTutorialStatusRepository.getCodesTutorialFlag()
        analytics.trackEvent("codes_info_icon_click")
    }

    override fun showTasksPrompt() {

        // The tasks dialog is held back once the codes pop-up has been displayed, and the codes
        // dialog likewise below.
        if (!authTutorialStatusRepository.isCodesTutorialPopUpDisplayed2())
            view?.showTasksDialog()
    }
    override fun showCodesPrompt() {
        if (authTutorialStatusRepository.isTasksTutorialPopUpDisplayed2().not())
            view?.showCodesDialog()
    }

    override fun onTasksInfoClick() {

        authTutorialStatusRepository.getTaskTutorialFlag()
        analytics.trackEvent("tasks_info_icon_click")
    }
}
