package app.dashboard.view

import app.itemdiff.ItemDiffer
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView

/**
 * MVP view contract for the dashboard experience. The codes members do nothing by default, as the
 * security tab (ChangePinFragment) shows none of them.
 */
interface DashboardView : MvpView {
    /**
     * Displays the loading state. The list screens that share this view show it; the codes tab
     * has no loading state.
     */
    fun showLoading() {}
    /**
     * Shows a message to the user.
     * @param message The message to display
     */
    fun showMessage(message: String)
    /**
     * Provides the callback that updates list items.
     */
    fun getItems(): ItemDiffer.ItemUpdateCallback<BaseItem<*, *>>
    /**
     * Updates the dashboard subtitle with the provided text.
     * @param subTitle The formatted subtitle text
     */
    fun showSubtitle(subTitle: String) {}
    /**
     * Shows the seconds left in the current code period; immediate is true on a clock tick and
     * false on each countdown second between ticks.
     */
    fun updateCountdown(seconds: Long, immediate: Boolean) {}
    fun setOffline(offline: Boolean) {}
    fun setTimeOutOfSync(outOfSync: Boolean) {}
    fun setPushNotificationsDisabled(disabled: Boolean) {}
    fun setNoAccounts(noAccounts: Boolean) {}
    fun showDataError() {}
    fun copyToClipboard(code: String?) {}
    fun showErrorMessage(message: String) {}
    fun showTutorial() {}
    fun hideTutorial() {}
    fun removeAccount(mac: String?) {}
    fun refreshAccount(userId: String) {}
}
