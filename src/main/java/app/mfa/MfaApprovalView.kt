/*
 * MVP view contract for reviewing and approving an MFA request. Through its parent interfaces, an
 * implementer also receives item diff updates for BaseItem lists, confirmation callbacks and
 * identify notifications. The per-type show methods render the rows of one transaction identified
 * by transactionId. The remaining methods toggle loading, empty, error and result states, dialogs
 * and buttons.
 */
package app.mfa

import android.app.Activity
import android.content.Intent

import app.itemdiff.ItemDiffer.ItemUpdateCallback
import app.status.StatusFragment.StatusData
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.item.MfaBulkApprovalItem
import au.com.valrevan.mfa.view.item.MfaCloseAccountItem
import au.com.valrevan.mfa.view.item.MfaOpenAccountItem
import au.com.valrevan.mfa.view.item.MfaTdPartialWithdrawalItem
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.repository.user.model.PasswordState

import app.confirmation.ConfirmationView

import java.math.BigDecimal

import kotlin.Pair

import io.reactivex.disposables.Disposable

interface MfaApprovalView : MvpView, ItemUpdateCallback<BaseItem<*, *>>, ConfirmationView,
    IdentifyMfaView {

    fun showContent()

    fun showNoConnection()

    fun showEmptyState()

    fun showLoadingSpinner()

    fun showMessage(message: String)

    fun hideContent()

    fun hideEmptyState()

    fun hideLoadingSpinner()

    /**
     * Like the other per-type show methods, this takes an optional title, the transactionId that
     * identifies the request (the same key that setAccountSelected and setAmount take) and that
     * type's rows.
     */
    fun showPartialWithdrawal(title: String?, transactionId: Long, items: List<MfaTdPartialWithdrawalItem>)

    fun showBulkApprovalItems(title: String?, transactionId: Long, items: List<MfaBulkApprovalItem>)

    fun showAccountItems(title: String?, transactionId: Long, items: List<Pair<String, String>>)

    fun showTransactions(title: String?, transactionId: Long, transactions: List<Pair<String, BigDecimal>>)

    fun showOpenAccount(title: String?, transactionId: Long, items: List<MfaOpenAccountItem>)

    fun showCloseAccount(title: String?, transactionId: Long, items: List<MfaCloseAccountItem>)

    fun showNextStep()

    fun showAccount(account: String?)

    fun showAccountName(accountName: String)

    fun showAccountNumber(accountNumber: String)

    fun showFinish()

    fun showNoItems()

    fun showTitle(title: CharSequence, subtitle: CharSequence?)

    fun showTitleAndSubtitle(title: CharSequence, subtitle: CharSequence?)

    fun setSubtitle(title: CharSequence, subtitle: String)

    /**
     * Defaults apply at the call site: if omitted, subtitle is null and subtitle2 is an empty
     * string, so a caller can pass only the title.
     */
    fun setMfaTitleApproved(title: CharSequence, subtitle: CharSequence? = null, subtitle2: String? = "")

    fun showSuccess()

    fun showErrorMessage(message: String)

    /**
     * If okButtonText is omitted, the button label defaults to "OK".
     */
    fun showDialogAndClose(title: String?, message: String?, okButtonText: String? = "OK")

    fun setVisible(visible: Boolean)

    /**
     * Takes any number of Disposables along with the title, so one dialog can cover several
     * running subscriptions.
     */
    fun showProgressDialog(title: String?, vararg options: Disposable)

    fun hideProgressDialog()

    fun restartApplication(title: String?, message: String?)

    fun setAccountSelected(transactionId: Long, selected: Boolean)

    /**
     * Exposes the host Activity and, together with startActivity, lets callers launch screens
     * through the view.
     */
    fun getActivity(): Activity

    fun setAmount(transactionId: Long, amount: Float)

    fun setCount(count: Int)

    fun showBulkApproval(title: String, summary: String, transactionId: Long)

    fun onRefresh()

    fun dismissDialog()

    /**
     * url and fileName default to null, so a call may pass only title and transactionId.
     */
    fun launchFileDetails(
        title: String?,
        transactionId: Long,
        url: String? = null,
        fileName: String? = null
    )

    fun setItemChecked(itemType: StatusData, checked: Boolean)

    /**
     * Sets whether the action buttons are enabled and whether they are visible in a single call.
     */
    fun setButtonsEnabled(
        enabled: Boolean,
        visible: Boolean
    )

    fun showStatus(
        mfaProgress: Boolean,
        mfaSuccess: Boolean,
        message: String
    )

    fun showRetryAction()

    fun showDetails(title: String, details: String)

    fun setLoading(loading: Boolean)

    fun dismissLoading()

    fun showApproved()

    fun showRejected()

    fun showError(title: String, message: String)

    fun startActivity(intent: Intent)

    fun updatePasswordState(passwordState: PasswordState)

    fun setApproveEnabled(enabled: Boolean)

    fun showCompleted()

    fun clearItems()

}
