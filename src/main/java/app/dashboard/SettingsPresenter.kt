/*
 * Holds the user's seeded accounts, the selected user id, a tutorial-completed flag and an error
 * flag in one serializable state, and re-renders the view from that state after each change made
 * through updateState. On attach it subscribes to the account repository, filters and sorts the
 * accounts, and asks each account item whether push is registered in order to derive the tutorial
 * flag. User actions send an analytics event first, then drive view navigation, logout, a token
 * request or the opening of a terms-and-conditions URL. The state is written to a Bundle and read
 * back when the screen is recreated.
 */
package app.dashboard

import accountfilter.hasSeed
import analytics2.AnalyticsEvent
import analytics2.AnalyticsScreenView
import analytics2.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.R
import app.auth3.AuthService
import app.mfa.repository.TutorialPopUpRepository
import app.platform.SdkVersion
import app.settings.SettingsFragment.TncBottomSheetStrings
import app.settingsview.SettingsView
import app.account.MacLockedAccountFormatter
import app.useraccount.UserAccountRepository
import support.SupportNumberProvider
import au.com.valrevan.authenticator.dravotro.model.MacIdPlusAccount
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.support.model.UserBusinessChannel
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.repository.useraccount.model.hasBusinessBankingChannel
import au.com.valrevan.repository.useraccount.model.isBusinessBankingOnlyChannel
import au.com.valrevan.repository.useraccount.model.toFriendlyIdentifier
import au.com.valrevan.widget.bottomsheet.BaseBottomSheetItem
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.Serializable
import timber.log.Timber

class SettingsPresenter(
    private val analytics: AnalyticsTracker,
    private val userRepository: AuthService,
    private val supportRepository: SupportNumberProvider,
    private val uiScheduler: Scheduler,
    private val userAccountRepository: UserAccountRepository,
    private val authTutorialStatusRepository: TutorialPopUpRepository,
) : TutorialPresenterBase() {

    companion object {
        private const val BUNDLE_STATE_KEY = "saved_state"
        /**
         * These values are both the sheetId of the bottom-sheet items built in createChannelItems
         * and the step values matched in onStepSelected, so each must stay distinct.
         */
        private const val TNC_PB = 38
        private const val TNC_BB = 40
        private const val TNC_AO = 41
        private const val TNC_BP = 42
    }

    /**
     * The screen view is sent once per presenter instance, not on each attach.
     */
    init {
        analytics.sendScreenView(AnalyticsScreenView("Dashboard settings"))
    }
    // Account state
    private var state = PresenterState()

    // ================================ State management ================================
    private data class PresenterState(
        val accounts: List<UserAccount> = emptyList(),
        val userIdSelected: String? = null,
        val isTutorialCompleted: Boolean = false,
        val isErrorState: Boolean = false,
    ) : Serializable

    // ================================ Lifecycle methods ================================
    override fun onAttach(view: SettingsView) {
        super.onAttach(view)
        // The account stream is started only once a view is attached, because building the
        // tutorial flag needs the view's createAccountItems.
        subscribeToAccounts()
    }

    override fun refresh() {
        // Clearing the selection through updateState also re-renders the view with the current
        // accounts.
        updateState { it.copy(userIdSelected = null) }
    }

    override fun saveInstanceState(outState: Bundle) {
        super.saveInstanceState(outState)
        // The whole PresenterState, including the account list, goes into the Bundle, so its
        // contents must be serializable at runtime.
        outState.putSerializable(BUNDLE_STATE_KEY, state)
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        bundle?.let {
            // API 33 and later use the typed overload, while older versions use a safe cast, so a
            // missing or mismatched value yields null and the current state is kept.
            val restoredState = if (SdkVersion.isTiramisuOrLater()) {
                bundle.getSerializable(BUNDLE_STATE_KEY, PresenterState::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(BUNDLE_STATE_KEY) as? PresenterState
            }
            // Assigning directly skips updateState, so nothing is rendered here; the view is
            // rendered on the next state update.
            restoredState?.let { state = restoredState }
        }
    }

    // ================================ User actions ================================

    override fun onHelp() {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Dashboard add code",
            )
        )
        view?.openTermsAndConditions()
    }

    override fun onClose() {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Support",
            )
        )
        view?.updateDashboardAccounts()
    }

    override fun onCodeEntered(userId: String) {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Codes options",
            )
        )
        // Recording an id makes the rendered selection flag true, because UiState receives
        // userIdSelected != null.
        updateState { currentState ->
            currentState.copy(
                userIdSelected = userId,
            )
        }
    }

    override fun onSkip() {
        // Without a selected user this returns before any analytics or view call.
        val userId = state.userIdSelected ?: return

        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Codes remove",
            )
        )
        view?.goBack()
        // The selection is cleared before the request is made, so the UI leaves selection mode
        // even if the request later fails.
        updateState { it.copy(userIdSelected = null) }

        // This local copy shadows the property; onError uses it, while doFinally reads this.view,
        // so hideLoading is skipped if the view has detached by then.
        val view = view ?: return

        val single = view.requestUserToken(userId)
            .observeOn(uiScheduler)
            .doFinally { this.view?.hideLoading() }


        // Any failure shows the same generic placeholder message, and success only sends an
        // analytics event.
        single.subscribe(
            analytics = analytics,
            onError = {
                view.showError(view.getResourceString(R.string.units_validate_response_message_placeholder))
            },
            onComplete = {
                analytics.sendEvent2(
                    AnalyticsEvent(
                        category = "Codes remove success",
                    )
                )
            },
        )
    }

    override fun onFinish() {
        // Only accounts whose businessChannel text contains "PB" are passed on; for example
        // "PB,BB" is kept, "BB" is dropped, and a null channel is dropped.
        val maciDPlusAccounts = state.accounts
            .asSequence()
            .filter { it.businessChannel?.contains("PB") == true }
            .map { it.toMacIdPlusAccount() }
            .toList()
        // The active id comes from the repository's admin account, not from the filtered list.
        val activeAccount = userAccountRepository.getAdminAccount()

        view?.openMacIdPlusActivity(maciDPlusAccounts, activeAccount.id)

    }


    override fun onNext() {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Logout",
            )
        )
        // Logout is only subscribed to; navigation below happens at once and does not wait for it
        // to finish.
        userRepository.logout()
            .observeOn(uiScheduler)
            .subscribe(analytics = analytics)

        view?.navigateToDashboard()
    }

    override fun onRetry() {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Security",
            )
        )
        view?.hideSettings()
    }

    override fun onStepSelected(step: Int) {
        if (view == null) return
        // A step value outside the four constants is ignored.
        when (step) {
            TNC_BB -> openResourceUrl(R.string.tnc_bb_url)
            TNC_PB -> openResourceUrl(R.string.tnc_pb_url)
            TNC_AO -> openResourceUrl(R.string.tnc_ao_url)
            TNC_BP -> openResourceUrl(R.string.tnc_bp_url)
        }
    }

    // ================================ Supporting methods ================================
    private fun subscribeToAccounts() {

        // Accounts without a seed are dropped and the rest are sorted ascending by tokensValid and
        // then by timeCreatedMs. distinctUntilChanged suppresses a sorted list equal to the
        // previous one, so the push checks do not run again for it.
        val single = userAccountRepository
            .observeAccounts()
            .map { accounts ->
                accounts.asSequence()
                    .filter { it.hasSeed() }
                    // Sort by token validity, then by time created
                    .sortedWith(compareBy<UserAccount> { it.tokensValid }.thenBy { it.timeCreatedMs })
                    .toList()
            }
            .distinctUntilChanged()
            .flatMapSingle { accounts ->
                // The tutorial counts as completed when any of the accounts has completed it
                view?.createAccountItems(accounts.map { it.id })
                    ?.map { it.getPushNotificationProvider().isUserPushRegistered().map { registered -> registered.toNullable() == true } }
                    ?.let { Single.zip(it) { array -> array.any { it == true } } }
                    ?.map { isTutorialCompleted ->
                        Timber.d("SettingsPresenterImpl #TutorialCompleted = $isTutorialCompleted, accounts = ${accounts.joinToString { it.id }} ")
                        // Each account is paired with a single shared flag; when no view is
                        // attached the fallback pairs the accounts with false.
                        accounts to isTutorialCompleted
                    } ?: Single.just(accounts to false)
            }
            .observeOn(uiScheduler)

        // An error sets the error flag and shows the placeholder message, while success replaces
        // both the accounts and the tutorial flag in one update.
        subscribe(
            disposable = single,
            analytics = analytics,
            onError = {
                updateState { it.copy(isErrorState = true) }
                view?.let { view ->
                    view.showError(view.getResourceString(R.string.units_validate_response_message_placeholder))
                }
            },
            onSuccess = { (accounts, isTutorialCompleted) ->
                updateState { it.copy(accounts = accounts, isTutorialCompleted = isTutorialCompleted) }
            }
        )
    }

    override fun getSubtitle(): String? {
        // This is the id of the first account in the sorted order, or null when there are no
        // accounts.
        return state.accounts.firstOrNull()?.id
    }

    // ================================ View rendering ================================

    override fun isEnabled(): Boolean {
        // The flag stays false until the account stream has emitted at least once.
        return state.isTutorialCompleted
    }

    override fun handleAction(tncBottomSheetString: TncBottomSheetStrings) {
        analytics.sendEvent2(
            AnalyticsEvent(
                category = "Tnc",
            )
        )
        // Exactly one known channel opens its URL directly; for example [PB] opens the PB terms,
        // while [PB, BB], an empty list or a single unknown channel all reach the bottom sheet.
        val single = supportRepository.getUserBusinessChannels().observeOn(uiScheduler)

        single.subscribe(
            analytics = analytics,
            onSuccess = { data ->
                when {
                    data.contains(UserBusinessChannel.PB) && data.size == 1 -> // user has only 1 channel PB
                        openResourceUrl(R.string.tnc_pb_url)

                    data.contains(UserBusinessChannel.BB) && data.size == 1 -> // user has only 1 channel BB
                        openResourceUrl(R.string.tnc_bb_url)

                    data.contains(UserBusinessChannel.AO) && data.size == 1 -> // user has only 1 channel AO
                        openResourceUrl(R.string.tnc_ao_url)

                    data.contains(UserBusinessChannel.BP) && data.size == 1 -> // user has only 1 channel BP
                        openResourceUrl(R.string.tnc_bp_url)

                    else -> { // user has multiple channels
                        view?.showBottomSheet(
                            tncBottomSheetString.title,
                            createChannelItems(data,tncBottomSheetString),
                        )
                    }
                }
            },
        )

    }

    private fun createChannelItems(
        bData: List<UserBusinessChannel>,
        tncBottomSheetString: TncBottomSheetStrings
    ): ArrayList<BaseItem<*,*>> {
        // Items are always added in the order BB, PB, AO, BP, whatever the input order.
        // shortDivider is true for every item except the last; for [PB, BB], BB is added at size 0
        // < 1 (true) and PB at size 1 < 1 (false).
        val channelItems = arrayListOf<BaseItem<*,*>>()
        if (bData.contains(UserBusinessChannel.BB))
            channelItems.add(
                BaseBottomSheetItem(
                    sheetId = TNC_BB,
                    titleString = tncBottomSheetString.bbItemTitle,
                    shortDivider = channelItems.size < bData.size - 1
                )
            )
        if (bData.contains(UserBusinessChannel.PB))
            channelItems.add(
                BaseBottomSheetItem(
                    sheetId = TNC_PB,
                    titleString = tncBottomSheetString.pbItemTitle,
                    shortDivider = channelItems.size < bData.size - 1
                )
            )
        if (bData.contains(UserBusinessChannel.AO))
            channelItems.add(
                BaseBottomSheetItem(
                    sheetId = TNC_AO,
                    titleString = tncBottomSheetString.aoItemTitle,
                    shortDivider = channelItems.size < bData.size - 1
                )
            )
        if (bData.contains(UserBusinessChannel.BP))
            channelItems.add(
                BaseBottomSheetItem(
                    sheetId = TNC_BP,
                    titleString = tncBottomSheetString.bpItemTitle,
                    shortDivider = channelItems.size < bData.size - 1
                )
            )
        return channelItems
    }

    // ================================ Helper methods ================================

    private fun openResourceUrl(resId: Int) {
        // The URL string resource is opened through an ACTION_VIEW intent, and nothing happens
        // when no view is attached.
        view?.let { view ->
            view.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.getResourceString(resId))))
        }
    }

    private fun updateState(update: (PresenterState) -> PresenterState) {
        state = update(state)
        // Each account becomes an AccountItem. It counts as having an additional card when it has
        // a business-banking channel but that is not its only channel, and only then is
        // additionalProfilePicture passed.
        val accountsState = state.accounts.map { account ->
            val isAdditionalCard =
                !account.isBusinessBankingOnlyChannel() && account.hasBusinessBankingChannel()
            // hardLockNumber is read from the support repository for every item, and hasPbChannel
            // uses the same "PB" substring test as onFinish.
            SettingsView.AccountItem(
                id = account.id,
                name = MacLockedAccountFormatter.format(account),
                shortName = account.toFriendlyIdentifier(),
                profilePicture = account.profilePicture,
                additionalProfilePicture = if (isAdditionalCard) account.additionalProfilePicture else null,
                hasAdditionalCard = isAdditionalCard,
                environment = account.environment,
                isLocked = account.isHardLocked,
                hasPbChannel = account.businessChannel?.contains("PB") == true,
                hardLockNumber = supportRepository.getHardLockNumber(),
            )
        }

        // Every render sends the full account list together with the selection, tutorial and error
        // flags.
        view?.render(SettingsView.UiState(accountsState, state.userIdSelected != null, state.isTutorialCompleted, state.isErrorState))
    }

    private fun UserAccount.toMacIdPlusAccount(): MacIdPlusAccount {
        // Null mac, alias and profilePicture values become empty strings.
        return MacIdPlusAccount(
            userId = id,
            mac = mac ?: "",
            alias = alias ?: "",
            name = MacLockedAccountFormatter.format(this),
            profilePicture = profilePicture ?: "",
        )
    }

}
