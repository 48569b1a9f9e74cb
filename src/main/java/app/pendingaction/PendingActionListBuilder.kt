/*
 * Turns pending-action state into the rows a list shows and checks a row list for particular state
 * rows. buildItems reads a Data snapshot and produces either nothing, an EmptyStateItem, error
 * rows or PendingActionItems sorted newest first. The has* checks scan a built list for one row
 * type, so callers can ask which state a list shows without rebuilding it.
 */
package app.pendingaction

import app.error.isMacLocked
import au.com.valrevan.authenticator.pendingaction.presenter.TasksPresenterImpl.UpdatePendingActionResult
import au.com.valrevan.authenticator.pendingaction.view.item.BusinessErrorStateItem
import au.com.valrevan.authenticator.pendingaction.view.item.EmptyStateItem
import au.com.valrevan.authenticator.pendingaction.view.item.InvalidTokenErrorStateItem
import au.com.valrevan.authenticator.pendingaction.view.item.NoNetworkErrorStateItem
import au.com.valrevan.authenticator.pendingaction.view.item.PendingActionItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.item.ErrorBannerItem
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import time.TimeSource

class PendingActionListBuilder(
    val kronosRepository: TimeSource
) {
    /**
     * Each has* check is true if at least one row in the list has that type, and false for an
     * empty list.
     */
    fun hasBusinessErrorState(items: List<BaseItem<*, *>>): Boolean {
        return items.any { it is BusinessErrorStateItem }
    }

    fun hasEmptyState(items: List<BaseItem<*, *>>): Boolean {
        return items.any { it is EmptyStateItem }
    }

    fun hasErrorBanner(items: List<BaseItem<*, *>>): Boolean {
        return items.any { it is ErrorBannerItem }
    }

    fun hasInvalidTokenError(items: List<BaseItem<*, *>>): Boolean {
        return items.any { it is InvalidTokenErrorStateItem }
    }

    fun hasNoNetworkError(items: List<BaseItem<*, *>>): Boolean {
        return items.any { it is NoNetworkErrorStateItem }
    }

    /**
     * Builds the items list based on the [Data] state.
     */
    fun buildItems(data: Data): List<BaseItem<*, *>> {
        // Stays empty while the first load runs with no actions, so the caller gets an empty list
        // in that case.
        val items = mutableListOf<BaseItem<*, *>>()
        val hasPartialFailure = data.hasPartialFailure()

        // Skips everything only when there are no actions and the first load is still running; a
        // later reload with no actions still reaches the state checks.
        if ((data.actions.isNotEmpty() || !data.isLoadingFirstTime)) {
            when {
                // Show the empty state if there are no pending actions and either no account failed or only some did.
                data.actions.isEmpty() && (data.failedAccounts.isEmpty()
                    || hasPartialFailure) -> items.add(EmptyStateItem("", ""))

                else -> {
                    // Maps [JaldaLixAction] items, newest first, and their accounts to a [PendingActionItem].
                    val actionItems = data.actions.sortedWith(MfaTimeComparator).mapNotNull { action ->
                        data.userAccountList.firstOrNull { it.mac == action.macId }?.let { account ->
                            PendingActionItem(account, kronosRepository, action)
                        }
                    }
                    when {
                        // Example: two accounts and two failures with no matching actions give an
                        // error row, InvalidTokenErrorStateItem if any failure is a
                        // CorruptedSessionMacServiceThrowable and BusinessErrorStateItem
                        // otherwise. With no accounts, hasAllAccountsFailed is false and the empty
                        // actionItems list is added, so nothing is shown.
                        actionItems.isEmpty() && data.hasAllAccountsFailed() -> {
                            if (data.anyFailureMatches { it is CorruptedSessionMacServiceThrowable }) {
                                items.add(InvalidTokenErrorStateItem())
                            } else {
                                items.add(BusinessErrorStateItem())
                            }
                        }
                        else -> items.addAll(actionItems)
                    }
                }
            }
        }

        return items
    }

    /**
     * Passes o2 as the first value and o1 as the second, reversing the order so later created
     * times come first; a createdTime that gives null counts as 0 and sorts last.
     */
    private object MfaTimeComparator : Comparator<JaldaLixAction> {
        override fun compare(o1: JaldaLixAction, o2: JaldaLixAction): Int {
            val time1 = getMfaTimeInMillis(o2.createdTime) ?: 0L
            val time2 = getMfaTimeInMillis(o1.createdTime) ?: 0L
            return compareValues(time1, time2)
        }
    }

    /**
     * Snapshot of pending-action state; the defaults describe a first load that has not finished,
     * with no data.
     */
    data class Data(
        val actions: List<JaldaLixAction> = emptyList(),
        val userAccountList: List<UserAccount> = emptyList(),
        val failedAccounts: List<UpdatePendingActionResult.Failure> = emptyList(),
        val isLoading: Boolean = true,
        val isLoadingFirstTime: Boolean = true,
        val isTimeSynced: Boolean = true,
        val isPushNotificationsDisabled: Boolean = false
    ) {
        /**
         * True only when there is at least one account and exactly as many failures as accounts;
         * the check compares counts and does not match failures to accounts.
         */
        fun hasAllAccountsFailed() = failedAccounts.isNotEmpty() && userAccountList.isNotEmpty() && failedAccounts.size == userAccountList.size

        fun anyFailureMatches(filter: (Throwable) -> Boolean) = failedAccounts.any { filter(it.throwable) }

        /**
         * Keeps only failures whose throwable passes isMacLocked and returns their accounts.
         */
        fun getFailedUserAccounts(): List<UserAccount> {
            return failedAccounts.filter { it.throwable.isMacLocked() }.map { it.account }
        }

        /**
         * Example: 3 accounts and 1 failure gives true; 0 failures or 3 failures gives false.
         */
        fun hasPartialFailure() = failedAccounts.isNotEmpty() && userAccountList.isNotEmpty() && failedAccounts.size != userAccountList.size
    }
}
