/*
 * MVP view contract for the pending-action screen, covering loading and refresh indicators, empty,
 * network, business, token and time-sync error states, content display, dialogs, toasts and
 * navigation. Presenters drive the screen only through these calls and the itemAdapter callback,
 * which receives item list updates.
 */
package app.pendingaction

import app.di6.ApplicationComponent
import app.itemdiff.ItemDiffer
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification

interface PendingActionView : MvpView {
    fun showErrorMessage(message: String)
    fun setRefreshing(refreshing: Boolean)
    fun showLoading()
    fun hideLoading()
    fun getAccountViewModel(accountId: String): ApplicationComponent
    fun showEmptyState()
    fun showContent(touRequired: Boolean, activated: Boolean)
    fun showNoNetwork()
    fun showAccountName(accountName: String)
    fun showMfaNotification(mfaNotification: IdentifyMfaNotification, macId: String)
    fun showBusinessError()
    /**
     * ItemDiffer update callback through which lists of BaseItem rows are delivered to the screen.
     */
    val itemAdapter: ItemDiffer.ItemUpdateCallback<BaseItem<*, *>>
    fun setPushEnabled(enabled: Boolean)
    fun dismissDialog()
    fun showOptionsDialog(items: Array<CharSequence>, accountId: String)
    fun showInvalidToken()
    fun hideError()
    fun navigateToDashboard()
    fun showTimeSyncError()
    fun onRetry()
    fun hideEmptyState()
    fun showToast(message: String)
    fun clearItems()
    fun setLoadingFirstTime(loading: Boolean)
}
